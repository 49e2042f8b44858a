/*
 * Builds the dialog that adds or edits one golf gear item and keeps the form's values in fields
 * that GearDialogClickListener later reads and overwrites. onCreate fills the fields from the
 * fragment arguments and falls back to type 90 when the given type is not one of the gear type
 * codes. onCreateDialog inflates the layout, connects OK and Cancel to listeners with ids 0 and 1,
 * fills the type spinner with names, codes and icons, and places the current values in the inputs.
 * A seqNo of -1 means a new item, and any other value names the row to update. onSaveInstanceState
 * writes the fields under the same keys that onCreate reads.
 */
package app.gear;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.fenvelor.golttonaF.R;

import java.util.Arrays;
import java.util.Locale;

import app.dialog2.BaseAppDialogFragment;
import e.j_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class GearEditDialogFragment extends BaseAppDialogFragment {

    public static final int NO_ACTION = 0;
    /**
     * Used both when the "ClubType" argument is absent and when its value does not appear in
     * array_gear_type_code.
     */
    public final int defaultClubType = 90;

    public int clubType;
    public String clubName;
    public int distanceFrom;
    public int distanceTo;
    public boolean inUse;
    public String memo;
    /**
     * Starts at -1, which the click listener treats as "insert a new row".
     */
    public int seqNo;

    /**
     * Holds the inflated dialog layout. The click listener reads every input through it, so it
     * must be set before any button is pressed.
     */
    public View mView;

    public GearEditDialogFragment() {

        clubType = 90;
        clubName = "";
        inUse = true;
        memo = "";
        seqNo = -1;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        this.screenName = "DialogFragmentEditGear";
        super.onCreate(savedInstanceState);

        final Bundle bundle = getArguments();

        // With no arguments the constructor values stay: an empty new item of type 90 that is in
        // use.
        if (bundle == null) {
            return;
        }

        this.clubType = bundle.getInt("ClubType", defaultClubType);

        int[] intArray = getResources().getIntArray(R.array.array_gear_type_code);
        Intrinsics.checkNotNullExpressionValue(intArray, "getIntArray(...)");
        boolean found = false;

        // The check stops at the first matching code. A stored type that was removed from the
        // array falls back to the default.
        for (final int code : intArray) {

            if (this.clubType == code) {
                found = true;
                break;
            }
        }

        if (found == false) {
            this.clubType = defaultClubType;
        }

        final String string = bundle.getString("ClubName", "");
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        this.clubName = string;
        this.distanceFrom = bundle.getInt("DistanceFrom", 0);
        this.distanceTo = bundle.getInt("DistanceTo", 0);
        this.inUse = bundle.getBoolean("Inuse", true);
        final String memo = bundle.getString("Memo", "");
        Intrinsics.checkNotNullExpressionValue(memo, "getString(...)");
        this.memo = memo;
        this.seqNo = bundle.getInt("SeqNo", -1);
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        final j_2 activity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        Activity activity2 = requireActivity();
        LayoutInflater layoutInflater = activity2.getLayoutInflater();
        int resource = R.layout.dialog_edit_gear;
        View view = layoutInflater.inflate(resource, null);
        // Listener id 0 saves the values and id 1 discards them. These ids must match the switch
        // in GearDialogClickListener.
        View.OnClickListener clickListener = new GearDialogClickListener(this, 0);
        view.findViewById(R.id.btnOk).setOnClickListener(clickListener);
        clickListener = new GearDialogClickListener(this, 1);
        view.findViewById(R.id.btnCan).setOnClickListener(clickListener);
        resource = R.id.spnGearType;
        Spinner spinner = (Spinner) view.findViewById(resource);
        Context adapterContext = spinner.getContext();
        Intrinsics.checkNotNullExpressionValue(adapterContext, "getContext(...)");
        GearTypeAdapter adapter = new GearTypeAdapter();
        adapter.context = adapterContext;
        int listResourceId = R.array.array_gear_type_name;
        Resources adapterResources = adapterContext.getResources();
        String[] stringArray = adapterResources.getStringArray(listResourceId);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        adapter.names = stringArray;
        int codeResourceId = R.array.array_gear_type_code;
        Resources codeResources = adapterContext.getResources();
        int[] intArray = codeResources.getIntArray(codeResourceId);
        Intrinsics.checkNotNullExpressionValue(intArray, "getIntArray(...)");
        adapter.codes = intArray;
        // The names, codes, icons and circleIcons arrays run in parallel by position, so the two
        // icon arrays are sized from the code array.
        adapter.icons = new int[intArray.length];
        int[] circles = new int[intArray.length];
        adapter.circleIcons = circles;
        int termination = intArray.length;
        int i = 0;
        while (i < termination) {

            int[] circleIcons = adapter.circleIcons;

            int code = adapter.codes[i];
            // Codes 10, 20, 30 and 40 map to the wood, iron, putter and utility drawables. Any
            // other code, such as 90, gets the "other" drawable. The icon line below uses the same
            // mapping.
            circleIcons[i] = code != 10 ? (code != 20 ? (code != 30 ? (code != 40 ? R.drawable.gear_other_circle_button : R.drawable.gear_utility_circle_button) : R.drawable.gear_putter_circle_button) : R.drawable.gear_iron_circle_button) : R.drawable.gear_wood_circle_button;

            int[] icons = adapter.icons;

            int iconCode = adapter.codes[i];
            icons[i] = iconCode != 10 ? (iconCode != 20 ? (iconCode != 30 ? (iconCode != 40 ? R.drawable.ic_club_other : R.drawable.ic_club_utility) : R.drawable.ic_club_putter) : R.drawable.ic_club_iron) : R.drawable.ic_club_wood;

            i++;
        }

        spinner.setAdapter(adapter);

        Resources spinnerResources = spinner.getResources();
        final int[] typeCodes = spinnerResources.getIntArray(R.array.array_gear_type_code);
        Intrinsics.checkNotNullExpressionValue(typeCodes, "getIntArray(...)");

        // -1 when the club type is not among the codes
        int selection = -1;

        for (int position = 0; position < typeCodes.length; position++) {

            if (this.clubType == typeCodes[position]) {
                selection = position;
                break;
            }
        }

        spinner.setSelection(selection);

        ((EditText) view.findViewById(R.id.edtGearName)).setText(this.clubName);
        ((CheckBox) view.findViewById(R.id.chkInuse)).setChecked(this.inUse);
        final EditText edtDistanceFrom = (EditText) view.findViewById(R.id.edtDistanceFrom);
        // "%,3d" adds the locale's grouping separators and pads to at least three characters, and
        // trim removes that padding. For example, 5 becomes "  5" and then "5", and 250 stays
        // "250".
        final String distText = StringsKt.trim(String.format(Locale.getDefault(), "%,3d", Arrays.copyOf(new Object[]{Integer.valueOf(this.distanceFrom)}, 1))).toString();
        edtDistanceFrom.setText(distText);
        final EditText edtDistanceTo = (EditText) view.findViewById(R.id.edtDistanceTo);
        final String distText2 = StringsKt.trim(String.format(Locale.getDefault(), "%,3d", Arrays.copyOf(new Object[]{Integer.valueOf(this.distanceTo)}, 1))).toString();
        edtDistanceTo.setText(distText2);
        ((EditText) view.findViewById(R.id.edtMemo)).setText(this.memo);
        // This is stored only after every input is filled, and it gives the listener the same
        // views that were just filled.
        this.mView = view;
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "run(...)");
        return dialog;
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        // These keys are the ones onCreate reads from its arguments.
        super.onSaveInstanceState(outState);
        outState.putInt("ClubType", this.clubType);
        outState.putString("ClubName", this.clubName);
        outState.putInt("DistanceFrom", this.distanceFrom);
        outState.putInt("DistanceTo", this.distanceTo);
        outState.putBoolean("Inuse", this.inUse);
        outState.putString("Memo", this.memo);
        outState.putInt("SeqNo", this.seqNo);
    }
}
