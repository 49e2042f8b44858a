/*
 * Shows a dialog with two course spinners and two tee spinners, F9 and B9, and keeps the course
 * data, the chosen indexes and the club strings across saved state. On a fresh start R shows the
 * wait layout, starts a BackgroundTask and puts a blank row in the course spinners. With a saved
 * bundle, R shows the main layout and fills the course spinners from courseData, which v has
 * rebuilt from the same bundle keys that D writes. Selecting a course runs SpinnerSelectListener
 * in mode 0, which fills the paired tee spinner; selecting a tee records its position in
 * teeIndexes.
 */
package app.search;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import app.backup.BackgroundTask;
import app.dialog2.BaseAppDialogFragment;
import app.dravilin.ItemAdapter;

import com.fenvelor.golttonaF.R;
import com.google.android.gms.internal.ads.bh;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CourseSearchDialog extends BaseAppDialogFragment {
    public static final int INITIAL_INDEX;
    public View dialogView;
    public bh courseData;
    public BackgroundTask courseLoader;
    public SearchLoadTask pendingTask;
    /**
     * R fills both lists in the order F9 then B9, so position 0 or 1 in either list matches the
     * same slot of courseIndexes and teeIndexes. SpinnerSelectListener relies on this pairing to
     * find the tee spinner for a course spinner.
     */
    public final ArrayList teeSpinners = new ArrayList<>();
    public final ArrayList courseSpinners = new ArrayList<>();
    /**
     * Selected course position for each course spinner, or -1 when none has been chosen or
     * restored. SpinnerSelectListener writes it, D saves it, and R reapplies it on restore.
     */
    public final Integer[] courseIndexes;
    /**
     * Selected tee position for each tee spinner. After a restore, SpinnerSelectListener uses it
     * once to reselect the tee, clamped to the rows available.
     */
    public final Integer[] teeIndexes;
    public String blankText;
    public String clubCode;
    public String zipCode;
    public String address;
    public String phoneNumber;
    public String clubName;
    /**
     * Mode 0 rebuilds tee lists, and mode 1 records tee positions.
     */
    public final SpinnerSelectListener courseSelectListener;
    public final SpinnerSelectListener teeSelectListener;

    static {
        INITIAL_INDEX = 0;
    }

    public CourseSearchDialog() {
        this.courseIndexes = new Integer[]{-1, -1};
        this.teeIndexes = new Integer[]{-1, -1};
        this.blankText = "";
        this.clubCode = "";
        this.zipCode = "";
        this.address = "";
        this.phoneNumber = "";
        this.clubName = "";
        this.screenName = "DialogFragmentSearchCourse";
        this.courseSelectListener = new SpinnerSelectListener(this, 0);
        this.teeSelectListener = new SpinnerSelectListener(this, 1);
    }

    /**
     * Maps null, empty text and "---" to "", and trims anything else; for example, "  Pine  "
     * becomes "Pine".
     */
    public static final String cleanText(CourseSearchDialog courseSearchDialog, String string) {
        if (string != null) {
            String cleaned;
            if (string.length() == 0 || "---".equals(string)) {
                cleaned = "";
            } else {
                cleaned = StringsKt.trim((CharSequence) string).toString();
            }
            if (cleaned != null) {
                return cleaned;
            }
        }
        return "";
    }

    @Override
    public final void D(Bundle bundle) {
        super.D(bundle);
        bh data = this.courseData;
        if (data != null) {
            JSONObject object = new JSONObject();
            String json = "";
            try {
                // A field that is null has its key left out of the object. On restore, v then
                // stops reading at that key.
                String[] courseIds = (String[]) data.a;
                if (courseIds != null) {
                    object.put("msCourseID", bh.o(courseIds));
                }
                String[] courseNames = (String[]) data.b;
                if (courseNames != null) {
                    object.put("msCourseName", bh.o(courseNames));
                }
                // Start holes are written as a plain JSON int array, which matches the getInt loop
                // in v.
                int[] startHoles = (int[]) data.c;
                if (startHoles != null) {
                    JSONArray jSONArray = new JSONArray();
                    for (int hole : startHoles) {
                        jSONArray.put(hole);
                    }
                    object.put("msStartHoleNo", jSONArray);
                }
                String[][] teeIds = (String[][]) data.e;
                if (teeIds != null) {
                    object.put("msTeeID", bh.p(teeIds));
                }
                String[][] teeNames = (String[][]) data.f_2;
                if (teeNames != null) {
                    object.put("msTeeName", bh.p(teeNames));
                }
                String[][] holes = (String[][]) data.g;
                if (holes != null) {
                    object.put("msHoles", bh.p(holes));
                }
                String[][] yards = (String[][]) data.h;
                if (yards != null) {
                    object.put("msYards", bh.p(yards));
                }
                String[][] pars = (String[][]) data.i;
                if (pars != null) {
                    object.put("msPars", bh.p(pars));
                }
                // sErr is written last but read first in v, with optString, so the error text
                // survives a missing key that comes after it.
                object.put("sErr", (String) data.d);
                json = object.toString();
            } catch (JSONException jSONException) {
                // the course is then saved as an empty string
            }
            // KEY_COURSE is written only when courseData exists. Otherwise v gets the "" default,
            // whose parse throws, and it keeps the empty data it prepared.
            bundle.putString("KEY_COURSE", json);
        }
        // The four indexes are always saved, and -1 marks a spinner with nothing chosen.
        bundle.putInt("KEY_COURSE_INDEX_F9", this.courseIndexes[0]);
        bundle.putInt("KEY_COURSE_INDEX_B9", this.courseIndexes[1]);
        bundle.putInt("KEY_TEE_INDEX_F9", this.teeIndexes[0]);
        bundle.putInt("KEY_TEE_INDEX_B9", this.teeIndexes[1]);
        bundle.putString("KEY_CLUB_CODE", this.clubCode);
        bundle.putString("KEY_ZIP_CODE", this.zipCode);
        bundle.putString("KEY_ADDRESS", this.address);
        bundle.putString("KEY_PHONE_NO", this.phoneNumber);
        bundle.putString("KEY_CLUB_NAME", this.clubName);
    }

    @Override
    public final Dialog R(Bundle bundle) {
        // The inflated view is kept in dialogView because the spinner lookups and visibility
        // changes below all go through it.
        View view = this.K().getLayoutInflater().inflate(R.layout.dialog_search_course, null);
        this.dialogView = view;
        ((Button) view.findViewById(R.id.btnOk)).setOnClickListener(new FragmentClickListener(this, 0));
        ((Button) this.dialogView.findViewById(R.id.btnCan)).setOnClickListener(new FragmentClickListener(this, 1));
        // The order of these adds fixes index 0 as F9 and index 1 as B9 in both lists.
        this.courseSpinners.add(this.dialogView.findViewById(R.id.spnCourseF9));
        this.courseSpinners.add(this.dialogView.findViewById(R.id.spnCourseB9));
        this.teeSpinners.add(this.dialogView.findViewById(R.id.spnTeeF9));
        this.teeSpinners.add(this.dialogView.findViewById(R.id.spnTeeB9));
        if (bundle != null) {
            this.dialogView.findViewById(R.id.linMain).setVisibility(0);
            this.dialogView.findViewById(R.id.linWait).setVisibility(4);
            bh data = this.courseData;
            if (data != null) {
                String error = (String) data.d;
                // An error text or a null course-name array gives the single blank row instead of
                // course names.
                if (error.length() > 0 || data.b == null) {
                    this.resetSpinners();
                } else {
                    this.setCourseNames(this.courseData);
                }
            }
        } else {
            // Any earlier courseLoader is passed e() before a new task replaces it, as onDismiss
            // also does.
            if (this.courseLoader != null) {
                this.courseLoader.e();
            }
            BackgroundTask backgroundTask = new BackgroundTask(this);
            backgroundTask.k();
            this.courseLoader = backgroundTask;
            // Until the task delivers data, each course spinner shows one blank row and the wait
            // layout covers the main one.
            this.resetSpinners();
            this.dialogView.findViewById(R.id.linMain).setVisibility(4);
            this.dialogView.findViewById(R.id.linWait).setVisibility(0);
        }
        for (Object spinner : this.courseSpinners) {
            ((Spinner) spinner).setOnItemSelectedListener(this.courseSelectListener);
        }
        for (Object spinner : this.teeSpinners) {
            ((Spinner) spinner).setOnItemSelectedListener(this.teeSelectListener);
        }
        if (bundle != null) {
            // The TRUE tag tells the course listener to reselect the saved tee index once, the
            // first time the paired course is selected after a restore.
            for (Object spinner : this.teeSpinners) {
                ((Spinner) spinner).setTag(Boolean.TRUE);
            }
            for (Object object : this.courseSpinners) {
                Spinner spinner = (Spinner) object;
                // Each course spinner gets back its own saved position, found through its place in
                // courseSpinners. The course listener then rebuilds the paired tee list from that
                // position.
                spinner.setSelection(this.courseIndexes[this.courseSpinners.indexOf(spinner)]);
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.h());
        builder.setView(this.dialogView);
        return builder.create();
    }

    /**
     * Copies the names in courseData.b into one list. Each course spinner then gets its own
     * ItemAdapter, which holds a separate copy of that list.
     */
    public final void setCourseNames(bh data) {
        ArrayList<String> arrayList = new ArrayList<>();
        String[] names = (String[]) data.b;
        int next;
        for (int index = 0; index < names.length; index = next) {
            next = index + 1;
            String name;
            try {
                name = names[index];
            } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
                throw new NoSuchElementException(arrayIndexOutOfBoundsException.getMessage());
            }
            arrayList.add(name);
        }
        Iterator iterator = this.courseSpinners.iterator();
        while (iterator.hasNext()) {
            Spinner spinner = (Spinner) iterator.next();
            Context context = this.L();
            ItemAdapter itemAdapter = new ItemAdapter(1);
            itemAdapter.context = context;
            itemAdapter.items = new ArrayList<>(arrayList);
            spinner.setAdapter(itemAdapter);
        }
    }

    /**
     * Gives each course spinner a one-row list holding " " and selects row 0. This is used while
     * loading, and when the data has an error text or no course names.
     */
    public final void resetSpinners() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(" ");
        Iterator iterator = this.courseSpinners.iterator();
        while (iterator.hasNext()) {
            Spinner spinner = (Spinner) iterator.next();
            Context context = this.L();
            ItemAdapter itemAdapter = new ItemAdapter(1);
            itemAdapter.context = context;
            itemAdapter.items = new ArrayList<>(arrayList);
            spinner.setAdapter(itemAdapter);
            spinner.setSelection(0);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (this.courseLoader != null) {
            this.courseLoader.e();
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void v(Bundle bundle) {
        super.v(bundle);
        Bundle arguments = this.z;
        if (arguments != null) {
            this.clubCode = arguments.getString("KEY_CLUB_CODE", "");
            this.zipCode = arguments.getString("KEY_ZIP_CODE", "");
            this.address = arguments.getString("KEY_ADDRESS", "");
            this.phoneNumber = arguments.getString("KEY_PHONE_NO", "");
            this.clubName = arguments.getString("KEY_CLUB_NAME", "");
            arguments.clear();
        }
        if (bundle != null) {
            this.clubCode = bundle.getString("KEY_CLUB_CODE", "");
            this.zipCode = bundle.getString("KEY_ZIP_CODE", "");
            this.address = bundle.getString("KEY_ADDRESS", "");
            this.phoneNumber = bundle.getString("KEY_PHONE_NO", "");
            this.clubName = bundle.getString("KEY_CLUB_NAME", "");
            String courseJson = bundle.getString("KEY_COURSE", "");
            // Every field starts as null, and the error text starts as "". For example, with
            // KEY_COURSE absent, the "" default fails to parse and courseData stays empty. R then
            // calls resetSpinners, because b is null.
            bh data = new bh(0);
            int[] startHoles = null;
            data.a = null;
            data.b = null;
            data.c = null;
            data.e = null;
            data.f_2 = null;
            data.g = null;
            data.h = null;
            data.i = null;
            data.d = "";
            try {
                // The error text is read first. The other keys are read in the order they are
                // written. The first missing or malformed key ends the read, and fields read
                // before it are kept.
                JSONObject object = new JSONObject(courseJson);
                data.d = object.optString("sErr", "");
                JSONArray courseIds = object.getJSONArray("msCourseID");
                // An empty array leaves its field null, the same as a key that D never wrote.
                if (courseIds.length() != 0) {
                    data.a = bh.r(courseIds);
                }
                JSONArray courseNames = object.getJSONArray("msCourseName");
                if (courseNames.length() != 0) {
                    data.b = bh.r(courseNames);
                }
                JSONArray startHoleArray = object.getJSONArray("msStartHoleNo");
                if (startHoleArray.length() != 0) {
                    try {
                        int[] holes = new int[startHoleArray.length()];
                        for (int n = 0; n < startHoleArray.length(); n++) {
                            holes[n] = startHoleArray.getInt(n);
                        }
                        startHoles = holes;
                    } catch (JSONException jSONException) {
                        // start holes stay unset
                    }
                    // If any getInt fails, startHoles is still null here, so c stays null while
                    // the reading goes on with the tee keys.
                    data.c = startHoles;
                }
                JSONArray teeIds = object.getJSONArray("msTeeID");
                if (teeIds.length() != 0) {
                    data.e = bh.q(teeIds);
                }
                JSONArray teeNames = object.getJSONArray("msTeeName");
                if (teeNames.length() != 0) {
                    data.f_2 = bh.q(teeNames);
                }
                JSONArray holes = object.getJSONArray("msHoles");
                if (holes.length() != 0) {
                    data.g = bh.q(holes);
                }
                JSONArray yards = object.getJSONArray("msYards");
                if (yards.length() != 0) {
                    data.h = bh.q(yards);
                }
                JSONArray pars = object.getJSONArray("msPars");
                if (pars.length() != 0) {
                    data.i = bh.q(pars);
                }
                data.d = object.getString("sErr");
            } catch (JSONException jSONException) {
                // keeps whatever was read before the error
            }
            this.courseData = data;
            // A missing key gives -1, the same value the constructor uses for no choice.
            this.courseIndexes[0] = bundle.getInt("KEY_COURSE_INDEX_F9", -1);
            this.courseIndexes[1] = bundle.getInt("KEY_COURSE_INDEX_B9", -1);
            this.teeIndexes[0] = bundle.getInt("KEY_TEE_INDEX_F9", -1);
            this.teeIndexes[1] = bundle.getInt("KEY_TEE_INDEX_B9", -1);
            bundle.clear();
        }
    }
}
