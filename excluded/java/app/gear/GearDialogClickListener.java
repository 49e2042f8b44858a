/*
 * Handles the two buttons of the gear edit dialog, taking its action from an event id and the
 * owning GearEditDialogFragment. On id 0 it reads every input of the dialog's view into the
 * fragment's fields. It then writes one GOLF_GEAR row inside a transaction: an INSERT with a newly
 * chosen SEQ_NO and LIST_ORDER when the fragment's seqNo is negative, otherwise an UPDATE of the
 * row with that SEQ_NO. After that it calls the fragment's Q(false, false) and posts an event that
 * tells whether a row was added or changed. Any other id only calls Q(false, false) and keeps none
 * of the edits.
 */
package app.gear;

import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.fenvelor.android.golttona.ApplicationGolfine;
import com.fenvelor.golttonaF.R;

import app.golf.GolfDataManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import milatia.db.MilaTiaDatabase;
import app.scorecard.db.DatabaseCopier;
import app.work.core.ViewInflater;

public final class GearDialogClickListener implements View.OnClickListener {

    /**
     * The fragment gives 0 to the OK button and 1 to the Cancel button. Only 0 saves anything.
     */
    public final int event;
    public final GearEditDialogFragment owner;

    public GearDialogClickListener(final GearEditDialogFragment fragment, final int eventId) {
        super();
        this.event = eventId;
        this.owner = fragment;
    }

    @Override
    public final void onClick(final View view) {

        switch (event) {

            case 0:
                int noAction;
                final int[] typeCds;
                int spnIndex;
                final int type;
                final String name;
                int inuse;
                String text;
                int distFrom;
                final String distFromStr;
                int distTo;
                final String distToStr;
                final String memo;
                final GolfDataManager manager;
                final String sName;
                final int spnDistFrom;
                final int spnDistTo;
                final String[] values;
                Integer eventArg = null;
                int eventCd;

                noAction = GearEditDialogFragment.NO_ACTION;

                typeCds = this.owner.getResources().getIntArray(R.array.array_gear_type_code);
                Intrinsics.checkNotNullExpressionValue(typeCds, "getIntArray(...)");

                final View view1 = this.owner.mView;

                // Throws if the fragment has not yet stored its inflated layout. That layout is
                // set in onCreateDialog, so clicks are only valid after the dialog is built.
                if (view1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }

                // Spinner positions match indexes in array_gear_type_code, because the adapter was
                // built from that same array. The position therefore turns directly into the
                // stored type code.
                spnIndex = ((Spinner) view1.findViewById(R.id.spnGearType)).getSelectedItemPosition();
                this.owner.clubType = typeCds[spnIndex];

                final View view2 = this.owner.mView;

                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }

                String s0 = ((EditText) view2.findViewById(R.id.edtGearName)).getText().toString();
                this.owner.clubName = StringsKt.trim(s0).toString();

                final View view3 = this.owner.mView;

                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }

                this.owner.inUse = ((CheckBox) view3.findViewById(R.id.chkInuse)).isChecked();

                final View view4 = this.owner.mView;

                if (view4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }

                text = ((EditText) view4.findViewById(R.id.edtDistanceFrom)).getText().toString();
                distFrom = 0;

                // Empty text and text that is not a number both give 0. For example, "12" gives
                // 12, "" gives 0 and "abc" gives 0, so no exception leaves this handler.
                if (text.length() != 0) {

                    try {
                        distFromStr = text;
                        distFrom = Integer.parseInt(distFromStr);
                    } catch (final Exception e1) {
                        distFrom = 0;
                    }
                }

                this.owner.distanceFrom = distFrom;

                final View view5 = this.owner.mView;

                if (view5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }

                text = ((EditText) view5.findViewById(R.id.edtDistanceTo)).getText().toString();
                distTo = 0;

                if (text.length() != 0) {

                    try {
                        distToStr = text;
                        distTo = Integer.parseInt(distToStr);
                    } catch (final Exception e2) {
                        distTo = 0;
                    }
                }

                this.owner.distanceTo = distTo;

                final View view6 = this.owner.mView;

                if (view6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }

                s0 = ((EditText) view6.findViewById(R.id.edtMemo)).getText().toString();
                this.owner.memo = StringsKt.trim(s0).toString();

                // A negative seqNo, which is -1 unless the fragment received a "SeqNo" argument,
                // marks a new item and leads to an insert.
                if (this.owner.seqNo < 0) {
                    int seqNo = 0;
                    int listOrder = 0;
                    int listCount = 0;
                    manager = this.owner.getApp().getDataManager();
                    sName = this.owner.clubName;
                    type = this.owner.clubType;
                    spnDistFrom = this.owner.distanceFrom;
                    spnDistTo = this.owner.distanceTo;
                    memo = this.owner.memo;
                    inuse = 0;

                    if (this.owner.inUse) {
                        inuse = 1;
                    }

                    final MilaTiaDatabase dbHelper = new DatabaseCopier();
                    dbHelper.open((ApplicationGolfine) manager.context, null);
                    // The SEQ_NO lookup, the LIST_ORDER lookup and the INSERT share one
                    // transaction, so the two numbers chosen are those in place when the row is
                    // written.
                    dbHelper.beginTransaction();

                    // lowest SEQ_NO whose successor is still free
                    final String sql = "SELECT MIN(A.SEQ_NO) FROM GOLF_GEAR A WHERE " + "  NOT EXISTS (" + "     SELECT * FROM GOLF_GEAR B " + "     WHERE (A.SEQ_NO + 1) = B.SEQ_NO  " + "  )";
                    final Cursor seqNoCursor = dbHelper.database.rawQuery(sql, null);
                    try {

                        // The aggregate returns one row, and that value is NULL when the table is
                        // empty, so seqNo stays 0 and the new SEQ_NO is 1. With rows 1, 2 and 4,
                        // the candidates are 2 and 4, the minimum is 2, and the new row gets 3.
                        if (seqNoCursor.getCount() != 0) {
                            seqNoCursor.moveToFirst();

                            if (!seqNoCursor.isNull(0)) {

                                while (true) {
                                    seqNo = seqNoCursor.getInt(0);

                                    if (!seqNoCursor.isLast()) {
                                        seqNoCursor.moveToNext();
                                    } else {
                                        break;
                                    }
                                }
                            }
                        }
                    } finally {
                        seqNoCursor.close();
                    }

                    final String seqNoStr = new StringBuilder("").append(seqNo + 1).toString();

                    // The new row goes at the end of the list. If the largest LIST_ORDER is 5, the
                    // new row gets 6.
                    final String sql2 = "SELECT MAX(LIST_ORDER), COUNT(*) FROM GOLF_GEAR";
                    final Cursor orderCursor = dbHelper.database.rawQuery(sql2, null);

                    if (orderCursor.getCount() != 0) {
                        orderCursor.moveToFirst();

                        while (true) {
                            listOrder = orderCursor.getInt(0);
                            listCount = orderCursor.getInt(1);

                            if (!orderCursor.isLast()) {
                                orderCursor.moveToNext();
                            } else {
                                orderCursor.close();
                                break;
                            }
                        }

                        // In an empty table MAX is NULL, so the count forces listOrder to 0 and
                        // the first row gets LIST_ORDER 1.
                        if (listCount == 0) {
                            listOrder = 0;
                        }
                    }

                    // The strings bind in the same order as the INSERT's column list, so changing
                    // either one means changing the other.
                    values = new String[]{sName, ViewInflater.concat("", type), ViewInflater.concat("", spnDistFrom), ViewInflater.concat("", spnDistTo), ViewInflater.concat("", inuse), seqNoStr, memo, new StringBuilder("").append(listOrder + 1).toString()};
                    dbHelper.database.execSQL("INSERT INTO GOLF_GEAR(CLUB_NAME, CLUB_TYPE, DISTANCE_FROM, DISTANCE_TO, IN_USE, SEQ_NO, MEMO, LIST_ORDER) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", values);
                    dbHelper.commitTransaction();
                    dbHelper.close();

                } else {
                    manager = this.owner.getApp().getDataManager();
                    type = this.owner.clubType;
                    name = this.owner.clubName;
                    spnDistFrom = this.owner.distanceFrom;
                    spnDistTo = this.owner.distanceTo;
                    memo = this.owner.memo;
                    final int seqNo = this.owner.seqNo;
                    inuse = 0;

                    if (this.owner.inUse) {
                        inuse = 1;
                    }

                    final MilaTiaDatabase dbHelper = new DatabaseCopier();
                    dbHelper.open((ApplicationGolfine) manager.context, null);
                    dbHelper.beginTransaction();

                    // Only the name and the memo are bound as parameters. The integer fields are
                    // written into the SQL text, and the two placeholders match, in order, the
                    // CLUB_NAME and MEMO assignments.
                    values = new String[]{name, memo};

                    final String sql3 = "UPDATE GOLF_GEAR SET " + " CLUB_TYPE = " + type + ", " + " CLUB_NAME = ?, " + " DISTANCE_FROM = " + spnDistFrom + ", " + " DISTANCE_TO = " + spnDistTo + ", " + " IN_USE = " + inuse + ", " + " MEMO = ? " + " WHERE " + " SEQ_NO = " + seqNo;

                    dbHelper.database.execSQL(sql3, values);
                    dbHelper.commitTransaction();
                    dbHelper.close();

                }

                this.owner.Q(false, false);
                // seqNo is not changed by this handler, so it still separates the two paths. An
                // insert posts 5640 with no argument, and an update posts 5630 with the row's
                // SEQ_NO.
                final int seqNo = this.owner.seqNo;

                if (seqNo < 0) {
                    eventCd = 5640;
                } else {
                    eventCd = 5630;
                    eventArg = seqNo;
                }

                this.owner.postEvent(eventCd, eventArg);
                break;

            // Cancel, or any id other than 0, reaches this branch. The form values are not read
            // and the database is not touched.
            default:

                noAction = GearEditDialogFragment.NO_ACTION;
                this.owner.Q(false, false);
        }
    }
}
