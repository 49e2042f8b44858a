/*
 * Requests app set ID info through a shared API client base and fails early when the required
 * service version is not available. The static block builds the API descriptor named "AppSet.API"
 * once, when the class loads. Each constructor passes that descriptor to the base class with the
 * default factory and settings. getAppSetIdInfo either returns a task that already holds an
 * ApiException or submits a request whose callback points back at this client.
 */
package app.appset;

import android.content.Context;

import webview.compat.SeriesCollection;

import com.google.android.gms.common.api.Status;

import tasks.ResultTask;

import api.ApiClientBase;
import api.ApiException;
import api.ClientFactories;
import api.ClientSettingsHolder;

import parsers.ParserFactory;

import converters.ResultConverter;

import callbacks.ResultCallback;

import requests.ApiRequest;

import common.Feature;
import common.ClientSettings;

import appsetapi.AppSetApi;
import appsetapi.Features;

public final class AppSetApiClient
        extends ApiClientBase
        implements AppSetApi {
    public static final DatabaseFiles API;

    public final Context context;
    public final ClientSettings clientSettings;

    @Override
    public final ResultTask
    getAppSetIdInfo() {
        // Any nonzero result from checkAvailability takes the failure path. The version number
        // here equals AppSetServiceClient.getMinApkVersion.
        if (clientSettings.checkAvailability(
                context,
                212800000) != 0) {
            // 利用できない場合は失敗したタスクを返す
            var value =
                    new ApiException(new Status(17,
                            null,
                            null,
                            null));
            // The caller still gets a task, not a thrown exception, and finds the ApiException on
            // it.
            var task = new ResultTask();
            task.setException(value);
            return task;
        } else {
            var builder = new SeriesCollection(14, false);
            builder.callback = new ResultCallback(this, 23);
            return submit(0, new ApiRequest(
                    builder,
                    new Feature[]{Features.first},
                    false,
                    27601));
        }
    }

    public AppSetApiClient(Context context,
                           ClientSettings clientSettings) {
        super(context,
                API,
                ClientFactories.DEFAULT_FACTORY,
                ClientSettingsHolder.DEFAULT_SETTINGS);
        this.context = context;
        this.clientSettings = clientSettings;
    }

    static {
        // Class initialisation runs before any constructor, so API is already set when super
        // receives it.
        var converter =
                new ResultConverter();

        var parserFactory =
                new ParserFactory(3);

        API = new DatabaseFiles(
                "AppSet.API",
                parserFactory,
                converter);
    }
}
