/*
 * Fetches a golf club's course list from the server by club code, lets the user choose a course
 * and a tee for the slot F9 and B9 spinner pairs, then downloads hole data for that choice and
 * stores it in the app's round data. onCreate reads the club details from the arguments, and
 * onCreateDialog either restores a saved course list or starts the CourseList task. When that task
 * finishes, it fills the course spinners and sets moCourse. Each course selection rebuilds the
 * matching tee spinner, and each tee selection records its index in miTeeIndex. The OK button
 * starts CourseDownload, which reads the spinner positions on the main thread, fetches and saves
 * in the background, then dismisses the dialog and sends message 5900 with the error text.
 */
package com.fenvelor.android.golttona.search_cc

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.Spinner
import androidx.fragment.app.Fragment
import com.fenvelor.android.golttona.CopulaSync
import com.fenvelor.android.golttona.DialogFragmentBase
import com.fenvelor.android.golttona.engin.download_data.CCDataResult
import com.fenvelor.android.golttona.engin.download_data.CourseListResult
import com.fenvelor.android.golttona.engin.download_data.HoleDataResult
import com.fenvelor.android.golttona.engin.download_data.ServerData
import com.fenvelor.android.golttona.engin.round_data.HoleData
import com.fenvelor.android.utils.Animations
import com.fenvelor.golttonaF.R
import java.util.Locale

/**
 * Description:コースデータを登録する
 */
class DialogFragmentSearchCourse : DialogFragmentBase() {

    /**
     * Null until the course list arrives or is restored; the listeners and CourseDownload read
     * their names and IDs from its parallel arrays by course position.
     */
    private var moCourse: CourseListResult? = null
    private lateinit var mView: View

    private var taskCourseList: CourseList? = null
    private var taskCourseDownload: CourseDownload? = null

    /**
     * Slot 0 holds the F9 spinners and slot 1 the B9 spinners; each spinner's tag is its slot, and
     * the listeners use it to find the partner spinner and the miTeeIndex entry.
     */
    private val spnTees: ArrayList<Spinner> = ArrayList()
    private val spnCourses: ArrayList<Spinner> = ArrayList()
    /**
     * -1 means no tee chosen yet; a course selection restores a slot's value only if it lies
     * inside that course's tee list.
     */
    private val miTeeIndex: Array<Int?> = arrayOf(-1, -1)

    /**
     * Set by whichever task ran last in the background and read in its postExecute; it stays empty
     * when the server reported no error.
     */
    private var msErrorMsg = ""

    private var msClubCode = ""
    private var msZipCode = ""
    private var msAddress = ""
    private var msPhoneNo = ""
    private var msClubName = ""

    /**
     * Bundle.getString returns the default when a key is missing or was stored as null, so null
     * arguments from showDialog become empty strings.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        if (args != null) {
            msClubCode = args.getString(KEY_CLUB_CODE, "")
            msZipCode = args.getString(KEY_ZIP_CODE, "")
            msAddress = args.getString(KEY_ADDRESS, "")
            msPhoneNo = args.getString(KEY_PHONE_NO, "")
            msClubName = args.getString(KEY_CLUB_NAME, "")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inf = requireActivity().layoutInflater
        mView = inf.inflate(R.layout.dialog_search_course, null)

        mView.findViewById<Button>(R.id.btnOk).setOnClickListener { downloadData() }
        mView.findViewById<Button>(R.id.btnCan).setOnClickListener { dismiss() }

        spnCourses.add(mView.findViewById<Spinner>(R.id.spnCourseF9))
        spnCourses.add(mView.findViewById<Spinner>(R.id.spnCourseB9))
        spnTees.add(mView.findViewById<Spinner>(R.id.spnTeeF9))
        spnTees.add(mView.findViewById<Spinner>(R.id.spnTeeB9))


        // After recreation, the saved course list is shown at once and the download is not
        // repeated; a list saved with an error gets the blank placeholder spinners.
        if (savedInstanceState != null && savedInstanceState.getSerializable(KEY_COURSE) != null) {
            moCourse = savedInstanceState.getSerializable(KEY_COURSE) as CourseListResult?
            miTeeIndex[0] = savedInstanceState.getInt(KEY_TEE_INDEX_F9, -1)
            miTeeIndex[1] = savedInstanceState.getInt(KEY_TEE_INDEX_B9, -1)

            //エラーチェック
            moCourse!!.run{
                if( 0 != sErr.length ){
                    setAdapterNull()
                }else {
                    setAdapter(this)
                }
            }

            mView.findViewById<View>(R.id.linMain).visibility = View.VISIBLE
            mView.findViewById<View>(R.id.linWait).visibility = View.INVISIBLE
        }


        // No saved list, so the fetch starts and the wait panel is shown with one blank row per
        // course spinner until CourseList.postExecute replaces them.
        if (moCourse == null) {

            //コースリスト取得
            taskCourseList?.cancel()
            CourseList().apply { execute() }.also { taskCourseList = it }

            setAdapterNull()

            mView.findViewById<View>(R.id.linMain).visibility = View.INVISIBLE
            mView.findViewById<View>(R.id.linWait).visibility = View.VISIBLE
        }


        //コース選択ボタン
        for (objSpn in spnCourses) {
            // The two lists hold different spinners, so indexOf gives 0 and 1 in order of
            // addition.
            objSpn.tag = spnCourses.indexOf(objSpn)
            objSpn.onItemSelectedListener = onCourseItemSelectedListener
        }

        //ティーボタン
        for (spnTee in spnTees) {
            spnTee.tag = spnTees.indexOf(spnTee)
            spnTee.onItemSelectedListener = spnTeeListener
        }

        val ret = AlertDialog.Builder(activity).run {
            setView(mView)
            create()
        }!!

        return ret
    }

    private fun downloadData() {
        // Cancels any earlier download first, so at most one CourseDownload started from here is
        // tracked at a time.
        taskCourseDownload?.cancel()
        CourseDownload().apply { execute() }.also { taskCourseDownload = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putSerializable(KEY_COURSE, moCourse)
        // Both entries are Ints from the start (-1) and are only overwritten with spinner
        // positions, so the !! cannot fail.
        outState.putInt(KEY_TEE_INDEX_F9, miTeeIndex[0]!!)
        outState.putInt(KEY_TEE_INDEX_B9, miTeeIndex[1]!!)
    }


    override fun onDismiss(dialog: DialogInterface) {
        taskCourseList?.cancel()
        super.onDismiss(dialog)
    }

    /**
     * Maps null, empty or "---" to "" and trims anything else; for example, " East " becomes
     * "East".
     */
    private fun getName(value: String?): String {
        var ret = ""

        value?.let { v ->
            ret = if (v.length == 0 || "---" == v) "" else v.trim()
        }

        return ret
    }

    /**
     * Gives each course spinner its own adapter holding a single blank entry, used while loading
     * or when the list came back with an error.
     */
    private fun setAdapterNull() {

        val al = ArrayList<String>().apply{
            add(" ")
        }

        for (objSpn in spnCourses) {
            AdapterSearchCourse(requireContext()).let { objAdpCourse ->
                objAdpCourse.setData(ArrayList(al))
                objSpn.adapter = objAdpCourse
                objSpn.setSelection(0)
            }
        }
    }

    /**
     * Both course spinners receive separate copies of the same name list. With one course, both
     * select position 0; with two or more, F9 selects 0 and B9 selects 1 (for example,
     * ["East","West","South"] gives East and West); with none, no selection is set.
     */
    private fun setAdapter(objCourse_: CourseListResult) {

        val al = ArrayList<String>().apply{
            objCourse_.msCouseName.forEach{ add(it) }
        }

        for (objSpn in spnCourses) {
            AdapterSearchCourse(requireContext()).let { objAdpCourse ->
                objAdpCourse.setData(ArrayList(al))
                objSpn.adapter = objAdpCourse
            }
        }

        if (objCourse_.msCouseName.size != 0) {
            spnCourses[0].setSelection(0)
        }

        if (objCourse_.msCouseName.size == 1) {
            spnCourses[1].setSelection(0)
        }

        if (objCourse_.msCouseName.size > 1) {
            spnCourses[1].setSelection(1)
        }
    }

    val onCourseItemSelectedListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {

        // The position of the selected course indexes the outer arrays of msTeeName, msHoles,
        // msYards and msPars, so these must run parallel to msCouseName.
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val spnTee = spnTees[parent!!.tag as Int]
            val objTemp = AdapterSearchTee(activity!!)

            if (moCourse == null) {
                objTemp.add(" ", " ")
                spnTee.adapter = objTemp
                return
            }

            moCourse?.let { c ->
                val len_ = c.msTeeName[position].size
                for (i in 0 until len_) {
                    objTemp.add(getRow1String(position, i), getRow2String(position, i))
                }
                spnTee.adapter = objTemp
                // Reapplies the tee chosen before the course spinner was rebuilt, for example
                // after restoring state; an index outside this course's tee count leaves the
                // spinner's default selection.
                val teeIndex = miTeeIndex[parent.tag as Int]!!
                if (0 <= teeIndex && teeIndex < len_) {
                    spnTee.setSelection(teeIndex)
                }
            }
        }

        private fun getRow1String(_position: Int, _index: Int): String {
            return moCourse!!.msTeeName[_position][_index]
        }

        // Builds the second row from the msg_tee_info format in the default locale; yards are
        // passed as an Int and the holes and par as strings.
        private fun getRow2String(_position: Int, _index: Int): String {
            return Locale.getDefault()
                    .run {
                        String.format(
                                this,
                                this@DialogFragmentSearchCourse.getString(R.string.msg_tee_info),
                                getHolesString(_position, _index),
                                getYardString(_position, _index).toInt(),
                                getParString(_position, _index)
                        )
                    }
        }

        // The return inside run leaves the whole function, so an index missing from msHoles, or a
        // null moCourse, both yield "".
        private fun getHolesString(_position: Int, _index: Int): String {
            return moCourse?.run {
                try {
                    return msHoles[_position][_index]
                }catch (e: IndexOutOfBoundsException ){}

                return ""
            } ?: return ""
        }

        // A missing or empty yard value becomes "0", so toInt in getRow2String receives a digit
        // string for these cases.
        private fun getYardString(_position: Int, _index: Int): String {
            return moCourse?.run {
                try {
                    msYards[_position][_index] .let {
                        return if (it.isEmpty()) "0" else it
                    }
                }catch (e: IndexOutOfBoundsException ){}

                return "0"
            } ?: return "0"
        }

        private fun getParString(_position: Int, _index: Int): String {
            return moCourse?.run {
                try {
                    return msPars[_position][_index]
                }catch (e: IndexOutOfBoundsException ){}

                return ""
            } ?: return ""
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }


    val spnTeeListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Stores the chosen tee position in the slot named by the spinner's tag;
            // onSaveInstanceState and the course listener both read it back.
            parent
                    ?.let {
                        miTeeIndex[it.tag as Int] = position
                    }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }


    //#region インナークラス

    /**
     * Description:コースデータのダウンロード
     * Internal class
     */
    private inner class CourseDownload : CopulaSync() {

        //各コースのインデックス
        private var miCourseF9Idx: Int = 0
        /**
         * Captured from the spinners in preExecute on the main thread, so inBackground uses plain
         * integers instead of touching views.
         */
        private var miCourseB9Idx: Int = 0
        private var miTeeF9Idx: Int = 0
        private var miTeeB9Idx: Int = 0

        override fun preExecute() {
            Animations.downAnimation(mView.findViewById(R.id.linWait), mView.findViewById(R.id.linMain))

            miCourseF9Idx = spnCourses[0].selectedItemPosition
            miCourseB9Idx = spnCourses[1] .selectedItemPosition
            miTeeF9Idx = spnTees[0] .selectedItemPosition
            miTeeB9Idx = spnTees[1] .selectedItemPosition
        }

        /**
         * Course IDs are looked up by course position and tee IDs by [course][tee]; for example,
         * F9 course 1 with tee 2 sends msTeeID[1][2].
         */
        override fun inBackground() {
            val objServerData = ServerData(activity)
            val ccDataResult = objServerData.getCCData(
                    msClubCode
                    , moCourse!!.msCouseID[miCourseF9Idx]
                    , moCourse!!.msCouseID[miCourseB9Idx]
                    , moCourse!!.msTeeID[miCourseF9Idx][miTeeF9Idx]
                    , moCourse!!.msTeeID[miCourseB9Idx][miTeeB9Idx]
            )

            // Saving happens only when sErr is empty, but msErrorMsg is set either way, so
            // postExecute reports an empty string on success.
            if( ccDataResult.sErr.isEmpty() ){//エラー無しのみ、データ保存
                save(ccDataResult)
            }

            msErrorMsg = ccDataResult.sErr
        }

        /**
         * Dismisses the dialog and sends message 5900 with the server's error text after both
         * success and failure.
         */
        override fun postExecute() {
            dismiss()
            sendMessage(5900, msErrorMsg)
        }

        /**
         * Writes the club details, then the course name, start hole and tee name for slot 0 (F9
         * selection) and slot 1 (B9 selection), then copies the hole values segment by segment.
         */
        private fun save(ccDataResult: CCDataResult?) {
            ccDataResult?.also{ data->
                app.roundData.ccData.run {
                    setCCName(msClubName)
                    setAddress(msAddress)
                    setZipCode(msZipCode)
                    setPhoneNo(msPhoneNo)
                    moCourse!!.let{ con ->
                        setCourseName(0, getName(con.msCouseName[miCourseF9Idx]))
                        setCourseName(1, getName(con.msCouseName[miCourseB9Idx]))
                        setStartHole(0, con.msStartHoleNo[miCourseF9Idx])
                        setStartHole(1, con.msStartHoleNo[miCourseB9Idx])
                        setUseTeeName(0, getName(con.msTeeName[miCourseF9Idx][miTeeF9Idx]))
                        setUseTeeName(1, getName(con.msTeeName[miCourseB9Idx][miTeeB9Idx]))

                        for( i in 0 until data.miHoleData.size ){
                            (data.miHoleData[i] as ArrayList<*>).let{ hole_data ->
                                val max = if( hole_data.size < 9 ) 9 else hole_data.size
                                for( j in 0 until max ){
                                    val objHoleData: HoleData = try {
                                        getHoleData(i, j)
                                    }catch ( e: IndexOutOfBoundsException ){
                                        // Stops this segment once the round data has no hole at
                                        // this index, so results beyond its size are ignored.
                                        break
                                    }

                                    val objHoleResult = try {
                                        hole_data[j] as HoleDataResult
                                    }catch ( e: IndexOutOfBoundsException ) {
                                        objHoleData.setHDCP(0)
                                        objHoleData.setYrd(0)
                                        objHoleData.setPar(0)
                                        // A hole that the server did not return has its HDCP, yard
                                        // and par set to 0, so values from an earlier course are
                                        // not left in place.
                                        continue
                                    }

                                    objHoleData.setHDCP( objHoleResult.miHDCP ) //HDCPデータ登録
                                    objHoleData.setYrd( objHoleResult.miYard ) //Yradデータ登録
                                    objHoleData.setPar( objHoleResult.miPar ) //PARデータ登録
                                }
                            }
                        }
                        // Commits once, after every segment has been written.
                        app.golfine.commit()
                    }
                }
            }
        }

        override fun cancelled() {
            // do nothing
        }

        override fun progressUpdate(prog: Any) {
            // do nothing
        }

    }


    /**
     * Description:コースデータの取得
     * Internal class
     */
    private inner class CourseList : CopulaSync() {

        /**
         * Assigned in inBackground and read only in postExecute, which runs after it.
         */
        lateinit var course: CourseListResult

        override fun preExecute() {
            mView.findViewById<View>(R.id.linWait).visibility = View.VISIBLE
        }

        override fun inBackground() {
            course = ServerData(activity).searchCourseList(msClubCode)
            msErrorMsg = course.sErr
        }

        /**
         * An error closes the dialog and reports the text. Otherwise the spinners are filled, the
         * list is kept in moCourse for the listeners and for saved state, and the view switches
         * from the wait panel to the main panel.
         */
        override fun postExecute() {
            if( 0 != course.sErr.length ){
                dismiss()
                sendMessage(5900, msErrorMsg)
            }else {
                setAdapter(course)
                moCourse = course
                mView.findViewById<View>(R.id.linWait).let{ view ->
                    Animations.switchViewL2RAnimation(view, mView.findViewById<View>(R.id.linMain))
                }
            }
        }

        override fun cancelled() {
            // do nothing
        }

        override fun progressUpdate(objValue_: Any) {
            // do nothing
        }
    }


    companion object {

        /**
         * Keys for the state saved in onSaveInstanceState; the keys below carry the club details
         * passed in by showDialog.
         */
        private const val KEY_COURSE = "KEY_COURSE"
        private const val KEY_TEE_INDEX_F9 = "KEY_TEE_INDEX_F9"
        private const val KEY_TEE_INDEX_B9 = "KEY_TEE_INDEX_B9"

        // Bundleのkey
        private const val KEY_CLUB_CODE = "KEY_CLUB_CODE"
        private const val KEY_ZIP_CODE = "KEY_ZIP_CODE"
        private const val KEY_ADDRESS = "KEY_ADDRESS"
        private const val KEY_PHONE_NO = "KEY_PHONE_NO"
        private const val KEY_CLUB_NAME = "KEY_CLUB_NAME"

        fun showDialog(
                fragment: Fragment
                , clubCode: String?
                , zipCode: String?
                , address: String?
                , phoneNo: String?
                , clubName: String?) {

            // Returns without showing anything when isReadyShowDialog(fragment) is false.
            if (!isReadyShowDialog(fragment)) {
                return
            }

            // The club details travel as fragment arguments, so onCreate can read them again after
            // the fragment is recreated; the dialog is shown in the caller's child fragment
            // manager with an empty tag.
            DialogFragmentSearchCourse().apply{
                Bundle().apply{
                    putString(KEY_CLUB_CODE, clubCode)
                    putString(KEY_ZIP_CODE, zipCode)
                    putString(KEY_ADDRESS, address)
                    putString(KEY_PHONE_NO, phoneNo)
                    putString(KEY_CLUB_NAME, clubName)
                }.also{arg ->
                    arguments = arg
                }
            }.show(fragment.childFragmentManager, "")

        }

    }


}
