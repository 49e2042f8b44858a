/*
 * Holds one club's code, postal code, address, phone number and name. These are read from and
 * written back to a JSON object under the same five keys. The Context is kept only to look up a
 * resource string when formatting the postal code.
 */
package club.obrodex;

import android.content.Context;

import com.fenvelor.golttonaF.R;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClubInfo {

    public Context context;
    public String clubCode;
    public String zipCode;
    public String address;
    public String phoneNo;
    public String clubName;

    public ClubInfo()
    {
    }

    public ClubInfo(Context context, JSONObject object)
    {
        this.clubCode = "";
        this.zipCode = "";
        this.address = "";
        this.phoneNo = "";
        this.clubName = "";
        this.context = context;
        // A null object leaves every text field as the empty string rather than null.
        if (object == null)
            return;

        // optString gives the empty string for a missing key, so absent entries never become null.
        this.clubCode = object.optString("msClubCode");
        this.zipCode = object.optString("msZipCode");
        this.address = object.optString("msAddress");
        this.phoneNo = object.optString("msPhoneNo");
        this.clubName = object.optString("msClubName");
    }

    public final String getLocalizedZipCode() {
        // The prefix is added only when the default locale equals Locale.JAPAN exactly; for ja_JP
        // with zipCode 1000001 the result is the zip_code string followed by 1000001, while other
        // locales get the bare code.
        if (Locale.JAPAN.equals(Locale.getDefault())) {
            if (zipCode.length() == 0) {
                return "";
            }

            return context.getString(R.string.zip_code) + zipCode;
        }

        return zipCode;
    }

    public final JSONObject toJson()
    {
        try
        {
            JSONObject json = new JSONObject();
            json.put("msClubCode", this.clubCode);
            json.put("msZipCode", this.zipCode);
            json.put("msAddress", this.address);
            json.put("msPhoneNo", this.phoneNo);
            json.put("msClubName", this.clubName);
            return json;
        }
        catch (JSONException e)
        {
            // On failure an empty object is returned instead of throwing, so callers never receive
            // null.
            return new JSONObject();
        }
    }
}
