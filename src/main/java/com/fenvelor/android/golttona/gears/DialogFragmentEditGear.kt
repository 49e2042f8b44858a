/*
 * Shows a dialog for adding or editing one golf gear entry: club type, name, distance range,
 * in-use flag and memo. showDialog fills the fragment arguments from an existing GearListItem, or
 * leaves them unset for a new entry. onCreate copies the arguments into fields, and onCreateDialog
 * writes those fields into the inflated views. On OK, saveData reads the views back into the
 * fields and stores them through getApp().golfine, then a message is sent. A negative sequence
 * number selects addGolfGear and message 5640; otherwise updateGolfGear and message 5630 with the
 * sequence number.
 */
package com.fenvelor.android.golttona.gears

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.Fragment
import com.fenvelor.android.golttona.DialogFragmentBase
import com.fenvelor.android.golttona.engin.round_data.GearListItem
import com.fenvelor.golttonaF.R
import java.util.Locale

class DialogFragmentEditGear : DialogFragmentBase() {
    /**
     * Fallback club type, used when no arguments are given or when the given code is not listed in
     * array_gear_type_code.
     */
    private val defaultClubType: Int = 90

    private var miClubType: Int = defaultClubType
    private var msClubName = ""
    private var miDistanceFrom = 0
    private var miDistanceTo = 0
    private var mbInuse = true
    private var msMemo = ""
    /**
     * -1 marks a new entry. It stays -1 when there are no arguments or when SEQNO is missing, and
     * that sends saveData and onClickOk down the add path.
     */
    private var miSeqNo = -1

    private lateinit var mView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguemnts = arguments
        if (arguemnts != null) {
            miClubType = getInitClubType(arguemnts)
            msClubName = arguemnts.getString(CLUB_NAME, "")

            miDistanceFrom = arguemnts.getInt(DISTANCE_FROM, 0)
            miDistanceTo = arguemnts.getInt(DISTANCE_TO, 0)

            mbInuse = arguemnts.getBoolean(INUSE, true)
            msMemo = arguemnts.getString(MEMO, "")

            miSeqNo = arguemnts.getInt(SEQNO, -1)
        }
    }

    /**
     * Returns the CLUB_TYPE argument only if it equals one of the codes in array_gear_type_code. A
     * missing key or an unlisted code yields defaultClubType, so the spinner lookup in
     * onCreateDialog starts from a value the array may hold.
     */
    private fun getInitClubType(arguemnts: Bundle): Int {
        // 코드 값 확인.
        var iReturn = arguemnts.getInt(CLUB_TYPE, defaultClubType)
        val iCodeArr = resources.getIntArray(R.array.array_gear_type_code)

        var iSelected = -1

        for ((index, iCode) in iCodeArr.withIndex()) {
            if (iReturn == iCode) {
                iSelected = index
                break
            }
        }
        if (iSelected < 0) iReturn = defaultClubType

        return iReturn
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CLUB_TYPE, miClubType)
        outState.putString(CLUB_NAME, msClubName)

        outState.putInt(DISTANCE_FROM, miDistanceFrom)
        outState.putInt(DISTANCE_TO, miDistanceTo)

        outState.putBoolean(INUSE, mbInuse)
        outState.putString(MEMO, msMemo)

        outState.putInt(SEQNO, miSeqNo)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater

        val dialogView = inflater.inflate(R.layout.dialog_edit_gear, null)

        dialogView.findViewById<View>(R.id.btnOk).setOnClickListener { onClickOk() }
        dialogView.findViewById<View>(R.id.btnCan).setOnClickListener { dismiss() }

        // Spinner, setting Gears types.
        val spnGearType = dialogView.findViewById<Spinner>(R.id.spnGearType)
        spnGearType.adapter = AdapterGearType(spnGearType.context)
        // 초기값 설정..
        val clubTypeCodePos: Int
        val clubTypeCode = spnGearType.resources.getIntArray(R.array.array_gear_type_code)
        // The index of the code in array_gear_type_code is used directly as the spinner position.
        // saveData maps the position back through the same array, so both sides depend on that
        // shared ordering.
        clubTypeCodePos = clubTypeCode.indexOfFirst { miClubType == it }
        spnGearType.setSelection(clubTypeCodePos)

        dialogView.findViewById<EditText>(R.id.edtGearName).setText(msClubName)
        dialogView.findViewById<CheckBox>(R.id.chkInuse).isChecked = mbInuse
        // DISTANCE_FORMAT pads to at least three characters and adds locale grouping separators;
        // trim drops the padding. For example, 5 becomes "  5" and then "5".
        dialogView.findViewById<EditText>(R.id.edtDistanceFrom).setText(String.format(Locale.getDefault(), DISTANCE_FORMAT, miDistanceFrom).trim())
        dialogView.findViewById<EditText>(R.id.edtDistanceTo).setText(String.format(Locale.getDefault(), DISTANCE_FORMAT, miDistanceTo).trim())
        dialogView.findViewById<EditText>(R.id.edtMemo).setText(msMemo)

        // Kept so saveData can read the edited values later. saveData therefore needs
        // onCreateDialog to have run first.
        mView = dialogView

        builder.setView(dialogView)

        return builder.create()
    }

    fun onClickOk() {
        saveData()
        this.dismiss()
        // The message goes out only after saveData has stored the entry and the dialog has been
        // dismissed.
        if ( miSeqNo < 0 )
            sendMessage(5640, null)
        else
            sendMessage(5630, miSeqNo)
    }

    private fun saveData() {
        // Get Fields
        val clubTypeCode = resources.getIntArray(R.array.array_gear_type_code)
        // Turns the selected spinner position back into a club type code, the reverse of the
        // lookup in onCreateDialog.
        miClubType = clubTypeCode[mView.findViewById<Spinner>(R.id.spnGearType).selectedItemPosition]

        msClubName = mView.findViewById<EditText>(R.id.edtGearName).text.trim().toString()  // 골프채 이름.
        mbInuse = mView.findViewById<CheckBox>(R.id.chkInuse).isChecked   // inuse 체크.

        miDistanceFrom = parseInt(mView.findViewById<EditText>(R.id.edtDistanceFrom).text.toString())
        miDistanceTo = parseInt(mView.findViewById<EditText>(R.id.edtDistanceTo).text.toString())

        msMemo = mView.findViewById<EditText>(R.id.edtMemo).text.trim().toString()

        if ( miSeqNo < 0 )
            getApp().golfine.addGolfGear(miClubType, msClubName, miDistanceFrom, miDistanceTo, msMemo, mbInuse)
        else
            getApp().golfine.updateGolfGear(miClubType, msClubName, miDistanceFrom, miDistanceTo, msMemo, miSeqNo, mbInuse)
    }

    /**
     * Returns 0 for empty or unparsable text and the parsed value otherwise. For example, "" gives
     * 0, "abc" gives 0 and "150" gives 150.
     */
    private fun parseInt(value: String): Int {
        var iReturn = 0
        if (value.isNotEmpty()) try {
            iReturn = value.toInt()
        } catch (e: Exception) {
        }
        return iReturn
    }

    companion object {
        /**
         * Create a bundle Arguments and show DialogFragment..
         */
        fun showDialog(fragment : Fragment, item: GearListItem?){
            // Returns without creating the dialog when DialogFragmentBase.isReadyShowDialog
            // reports the fragment is not ready.
            if ( !DialogFragmentBase.isReadyShowDialog(fragment) ) return
            val dlg = DialogFragmentEditGear()

            // A null item leaves the arguments unset, so the field defaults apply, including the
            // -1 sequence number that means a new entry.
            if ( item != null ) {
                dlg.arguments = Bundle().apply {
                    putInt      (CLUB_TYPE      , item.clubType     )
                    putString   (CLUB_NAME      , item.clubName     )
                    putInt      (DISTANCE_FROM  , item.distanceFrom )
                    putInt      (DISTANCE_TO    , item.distanceTo   )
                    putBoolean  (INUSE          , item.inuse        )
                    putString   (MEMO           , item.memo         )
                    putInt      (SEQNO          , item.seqNo        )
                }
            }
            dlg.show(fragment.childFragmentManager, "")
        }

        private const val CLUB_TYPE = "ClubType"    // 골프채 종류
        private const val CLUB_NAME = "ClubName"    // 골프채 이름.

        private const val DISTANCE_FROM = "DistanceFrom"
        private const val DISTANCE_TO = "DistanceTo"
        private const val INUSE = "Inuse"
        private const val MEMO = "Memo"
        private const val SEQNO = "SeqNo"

        private const val DISTANCE_FORMAT = "%,3d"
    }
}
