/*
 * Shows a search dialog where the user picks a search type in a spinner and types a term, then
 * sends a SearchTerm to the host as message 5510 when OK is pressed. The spinner listener drives
 * the layout: for type code 4 it asks for fine-location permission and starts location updates,
 * and OK stays hidden until the location listener stores a first fix in mlc. For other types it
 * shows the text row, fades OK in and stops updates. The last spinner index and one search text
 * per preferences key are kept in shared preferences, and the instance state bundle holds the
 * current pair so a recreated dialog can restore it. A permission result arriving as message 11010
 * either starts GPS or moves the spinner off index 4.
 */
package com.fenvelor.android.golttona.search_cc

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.fenvelor.android.golttona.DialogFragmentBase
import com.fenvelor.android.golttona.SearchTerm
import com.fenvelor.android.golttona.SpeechControl
import com.fenvelor.android.utils.Animations
import com.fenvelor.android.utils.ConnectivityUtil
import com.fenvelor.golttonaF.R

class DialogFragmentSearch : DialogFragmentBase() {
    private lateinit var mView: View
    /**
     * Last fix from the location listener. It stays null until the first update, and while it is
     * null onOkClick refuses a type 4 search.
     */
    private var mlc: Location? = null
    /**
     * Loaded in onCreate and shown in txtMessage once a fix arrives, replacing the wait message
     * set by doGps.
     */
    private var msMsg = "" // msMsg - 준비 메시지
    /**
     * Non-null only while updates are registered. startLocation returns early when it is set, so
     * the listener is not registered twice, and stopLocation clears it.
     */
    private var moLM: LocationManager? = null // moLM - GPS 위치 관리자
    /**
     * A single listener instance, so one removeUpdates call in stopLocation unregisters it from
     * all three providers.
     */
    private val _clubSearchLocationListener = ClubSearchLocationListener()

    companion object {
        private const val SPINNER_IDX = "SpinnerIndex"
        private const val SEARCH_TEXT = "SearchText"

        fun showDialog(fragment: Fragment) {
            // Returns without showing the dialog when isReadyShowDialog is false; otherwise the
            // dialog is shown through the fragment's child manager with an empty tag.
            if (!isReadyShowDialog(fragment)) return

            val df = DialogFragmentSearch()
            df.arguments = Bundle()
            df.show(fragment.childFragmentManager, "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        msMsg = getString(R.string.msg_ready)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Dismissal must not leave location updates running; a NullPointerException from
        // stopLocation is swallowed so super.onDismiss still runs.
        try {
            stopLocation()
        } catch (_: NullPointerException) {
        }

        super.onDismiss(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val v = activity as Context?
        val builder: AlertDialog.Builder = AlertDialog.Builder(v)
        val inflater = requireActivity().layoutInflater
        mView = inflater.inflate(R.layout.dialog_search, null)

        val spnSearchType : Spinner = mView!!.findViewById(R.id.spnSearchType)
        var linText: View = mView!!.findViewById(R.id.linText)
        // The dialog starts with the text row showing and the wait row hidden; doGps later swaps
        // them.
        linText.visibility = View.VISIBLE
        var linWait: View = mView!!.findViewById(R.id.linWait)
        linWait.visibility = View.INVISIBLE

        val edtSearchText: EditText = mView!!.findViewById(R.id.edtSearchText)
        val linSpeech: LinearLayout = mView!!.findViewById(R.id.linSpeech)
        // The SpeechControl is kept in linSpeech's tag and is bound to the edit text.
        linSpeech.tag = SpeechControl(requireActivity(), linSpeech, edtSearchText)
        val btnOK = mView!!.findViewById<Button>(R.id.btnOk)
        val btnCan = mView!!.findViewById<Button>(R.id.btnCan)

        btnOK.setOnClickListener { onOkClick() }
        btnCan.setOnClickListener { dismiss() }

        // 검색종류 스피너 값, 검색용 텍스트 복구
        // Preferences 에 저장된 스피너 index를 가지고와서 선택된 스피너 index와 검색어를 선택한다.
        var iSearchType = requireActivity().getSharedPreferences("javaClass", 0).getInt(
            SPINNER_IDX,
            0
        )
        // The preferences_key array maps a spinner index to the key of that type's stored term.
        // getOrNull yields an empty term when the saved index has no key, for example index 7 with
        // only 5 keys.
        val key = resources.getStringArray(R.array.preferences_key)
        var sValue: String =
            key.getOrNull(iSearchType)?.let { requireActivity().getSharedPreferences("Golttona", 0).getString(it, "") } ?: ""

        // Activity 가 새로 복구되면 이전에 선택된 값으로 선택한다.
        if (savedInstanceState != null) {
            iSearchType = savedInstanceState.getInt(SPINNER_IDX)
            sValue = savedInstanceState.getString(SEARCH_TEXT, "")
            // The restored text is also parked in the tag so the selection listener uses it
            // instead of overwriting it with the stored preference text for that type.
            edtSearchText.tag = sValue
        }

        edtSearchText.setText(sValue.trim())

        val sTypes = resources.getStringArray(R.array.search_types)
        val sAdapter = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item
        )
        for (type in sTypes) sAdapter.add(type)

        spnSearchType.setAdapter(sAdapter)

        // Clamps the saved index. A negative value becomes 0, and a saved 9 with 5 types becomes
        // 4. Selection is skipped when the adapter is empty.
        var iIdx = if (iSearchType > 0) iSearchType else 0
        if (iIdx >= sAdapter.getCount()) iIdx = sAdapter.getCount() - 1
        if (sAdapter.getCount() > 0) spnSearchType.setSelection(iIdx)

        // OK starts hidden; alphaAnimation only fades it in from this state.
        btnOK.setVisibility(View.INVISIBLE)
        spnSearchType.onItemSelectedListener = onItemSelectedListener

        builder.setView(mView)
        return builder.create()
    }

    private fun checkPermission() {
        // Below M isHavePermission is always true, so the request branch only runs on M or later.
        if (isHavePermission()) {
            doGps()
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
            val manifest = Manifest.permission.ACCESS_FINE_LOCATION
            requireActivity().requestPermissions(
                kotlin.arrayOf<String>(manifest),
                199
            )
        }
    }

    private fun doGps() {
        val linWait: View = mView!!.findViewById(R.id.linWait)
        val linText: View = mView!!.findViewById(R.id.linText)

        // Slides the wait row in over the text row only when it is not already showing, so
        // repeated calls do not replay the animation.
        if (linWait.visibility != View.VISIBLE) Animations.downAnimation(linWait, linText)

        // GPS 사용이므로 검색 버튼을 비활성화 한다.
        val btnOK = mView!!.findViewById<View>(R.id.btnOk)
        // The search needs a location fix first, so OK fades out until onLocationChanged brings it
        // back.
        alphaAnimation(btnOK, false)

        mView!!.findViewById<View>(R.id.prgWait).setVisibility(View.VISIBLE)
        startLocation()

        val txtMessage = mView!!.findViewById<TextView>(R.id.txtMessage)
        setTextAnimation(txtMessage, getString(R.string.msg_wait))
    }

    /**
     * Does nothing when the view is already in the target state. For example, a fade-in request on
     * a visible view returns at once.
     */
    private fun alphaAnimation(v: View, bFlag: Boolean) {
        // bFlag 가 true 이면 hide -> visible로 애니매이션을 적용한다.
        if (bFlag) {
            if (v.visibility == View.VISIBLE) return
        } else {
            if (v.visibility != View.VISIBLE) return
        }

        if (v.getAnimation() != null) v.clearAnimation()
        Animations.alphaAnimation(v, bFlag)
    }

    private fun setTextAnimation(txt: TextView, sValue: String) {
        // Skips the animation when the trimmed texts already match.
        if (txt.text.toString().trim() == sValue.trim()) return

        txt.clearAnimation()
        Animations.setTextAnimation(txt, sValue.trim())
    }

    private fun onOkClick() {
        // 네트워크 사용 가능 여부를 판독한다.
        if (!ConnectivityUtil.isConnected(context)) {
            Toast.makeText((activity), getString(R.string.err_network), Toast.LENGTH_LONG).show()
            return
        }

        val st = SearchTerm().apply {
            // The search_type_code array is indexed by spinner position, so it needs at least as
            // many entries as search_types.
            type = resources.getIntArray(R.array.search_type_code)[mView!!.findViewById<Spinner>(R.id.spnSearchType).selectedItemPosition]
            // 주변 검색인데 위치가 아직 수신되지 않았으면 검색하지 않는다.
            if (type == 4 && mlc == null) return
            value = mView!!.findViewById<EditText>(R.id.edtSearchText).text.toString().trim()
            location = mlc
        }

        // 검색 종류와 텍스트를 저장한다.
        savePreferences()

        // Dismissing also runs onDismiss, which stops location updates before the search message
        // is sent.
        dismiss()
        sendMessage(5510, st)
    }

    /**
     * The index goes to the "javaClass" file and the term to "Golttona" under the selected type's
     * key, so each type keeps its own last term.
     */
    private fun savePreferences() {
        val spf = requireActivity().getSharedPreferences("javaClass", 0)
        val editor = spf.edit()
        editor.putInt(
            SPINNER_IDX,
            mView!!.findViewById<Spinner>(R.id.spnSearchType).selectedItemPosition
        )
        editor.apply()

        val spf2 = requireActivity().getSharedPreferences("Golttona", 0)
        val editor2 = spf2.edit()
        val iSearchType: Int = mView!!.findViewById<Spinner>(R.id.spnSearchType).selectedItemPosition
        val sKey = resources.getStringArray(R.array.preferences_key)[iSearchType]
        editor2.putString(sKey, mView!!.findViewById<EditText>(R.id.edtSearchText).text.toString().trim())
        editor2.apply()
    }

    override fun onSaveInstanceState(outState: Bundle) {

        // Activity 가 새로 복구될 때 사용할 선택 값과 검색어를 저장한다.

        super.onSaveInstanceState(outState)

        val spnSearchType = mView!!.findViewById<Spinner>(R.id.spnSearchType)
        val edtSearchText = mView!!.findViewById<EditText>(R.id.edtSearchText)
        outState.putInt(SPINNER_IDX, spnSearchType.selectedItemPosition)
        // The text is stored untrimmed; onCreateDialog trims it on restore.
        outState.putString(SEARCH_TEXT, edtSearchText.text.toString())
    }

    private fun startLocation() {

        val a: Activity? = activity
        // Without an activity or, on M and later, the fine-location grant, no updates are
        // requested and moLM stays null.
        if (a == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && a.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        if (moLM != null) return

        val manager = a.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Each provider reports at most every 2000 ms and only after a move of 2 m, and all three
        // feed the same listener.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000L, 2f, _clubSearchLocationListener)
        manager.requestLocationUpdates(
            LocationManager.NETWORK_PROVIDER,
            2000L,
            2f,
            _clubSearchLocationListener
        )
        manager.requestLocationUpdates(
            LocationManager.PASSIVE_PROVIDER,
            2000L,
            2f,
            _clubSearchLocationListener
        )
        moLM = manager
    }

    private fun stopLocation() {

        // Without permission it returns early, leaving moLM unchanged.
        if (!isHavePermission()) return

        if (moLM != null) moLM!!.removeUpdates(_clubSearchLocationListener)

        moLM = null
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun isHavePermission(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true

        // Without an attached activity the permission counts as missing.
        val a: Activity = activity ?: return false
        return a.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    override fun recMessage(msg: Int, param: Any?) {
        when (msg) {
            5530 -> {
                val edtSearchText = mView!!.findViewById<EditText>(R.id.edtSearchText)
                // Message 5530 carries a String that replaces the search text.
                edtSearchText.setText(param as String)
            }
            11010 -> {
                // On a grant, GPS starts. Otherwise the saved index is reloaded and clamped, and
                // index 4 is replaced by 0, so a saved 4 selects the first type.
                if (param as Int == PackageManager.PERMISSION_GRANTED) doGps() else {
                    var iSearchType = requireActivity().getSharedPreferences("javaClass", 0).getInt(
                        SPINNER_IDX,
                        0
                    )
                    iSearchType = if (iSearchType > 0) iSearchType else 0

                    val sTypes = resources.getStringArray(R.array.search_types)
                    if (iSearchType >= sTypes.size) iSearchType = sTypes.size - 1

                    if (iSearchType == 4) iSearchType = 0

                    mView!!.findViewById<Spinner>(R.id.spnSearchType).setSelection(iSearchType)
                }
            }
            else -> {}
        }
    }

    /**
     * 위치 변경을 수신하는 리스너 객체
     */
    private inner class ClubSearchLocationListener : LocationListener {
        /**
         * Every fix fades OK in if hidden, stops the progress view, shows the ready message and
         * overwrites mlc, so the latest fix is the one searched with.
         */
        override fun onLocationChanged(lc: Location) {

            // 비 활성 상태인 경우 애니매이션 효과로 활성화 한다.
            val btnOK: View = mView!!.findViewById(R.id.btnOk)
            if (btnOK.visibility != View.VISIBLE) {
                // A running animation is cancelled before the fade-in starts.
                if (btnOK.getAnimation() != null) btnOK.getAnimation().cancel()
                alphaAnimation(btnOK, true)
            }

            // 수신되면 대기 팽글을 정지한다.
            val prgWait: View = mView!!.findViewById(R.id.prgWait)
            if (prgWait.visibility == View.VISIBLE) prgWait.visibility = View.INVISIBLE

            val txtMessage: View = mView!!.findViewById(R.id.txtMessage)
            txtMessage as TextView
            if (msMsg.isNotEmpty() && msMsg != txtMessage.text.toString()) setTextAnimation(
                txtMessage,
                msMsg
            )

            mlc = lc
        }

        override fun onProviderEnabled(s: String) {}
        override fun onProviderDisabled(s: String) {}
    }

    private val onItemSelectedListener: AdapterView.OnItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            // Starting at -1 means the first selection is always handled; selecting the same
            // position again is ignored.
            private var oldPosition = -1
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                // 같은 위치가 다시 선택되면 무시한다.
                if (oldPosition == position) return
                oldPosition = position

                // 선택된 위치의 값을 가지고 온다.
                val iType = resources.getIntArray(R.array.search_type_code)[position]

                // 저장된 검색어를 꺼내되, 복구된 검색어(tag)가 있으면 그것을 사용한다.
                val key = resources.getStringArray(R.array.preferences_key)
                var sValue: String =
                    requireActivity().getSharedPreferences("Golttona", 0).getString(key[position], "") ?: ""

                val edtSearchText = mView!!.findViewById<EditText>(R.id.edtSearchText)
                // The restored text is used once and the tag cleared, so later selections read
                // preferences again.
                if (edtSearchText.tag != null) sValue = edtSearchText.tag as String
                edtSearchText.setTag(null)

                edtSearchText.setText(sValue.trim())
                // Phone, decimal number or plain text input by code; any other code keeps the
                // current input type.
                edtSearchText.inputType = when(iType) {
                    0 -> InputType.TYPE_CLASS_PHONE
                    1 -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    2, 3 -> InputType.TYPE_CLASS_TEXT
                    else -> edtSearchText.inputType
                }

                val linSpeech: View = mView!!.findViewById(R.id.linSpeech)
                linSpeech.visibility  = when(iType) {
                    // Speech input is offered only for the text types 2 and 3.
                    0, 1, 4 -> View.INVISIBLE
                    2, 3 -> View.VISIBLE
                    else -> linSpeech.visibility
                }

                // Type 4 returns here, and checkPermission or doGps handles the wait UI instead of
                // the steps below.
                if (iType == 4) {
                    checkPermission()
                    return
                }

                val linWait: View = mView!!.findViewById(R.id.linWait)
                val linText: View = mView!!.findViewById(R.id.linText)
                // Slides the text row back only when it is hidden, which means a location search
                // had been showing.
                if (linText.visibility != View.VISIBLE) Animations.upAnimation(
                    linText,
                    linWait
                )

                val btnOK = mView!!.findViewById<View>(R.id.btnOk)
                alphaAnimation(btnOK, true)

                mView!!.findViewById<View>(R.id.prgWait).setVisibility(View.INVISIBLE)

                // GPS 사용 중지 및 메시지를 삭제한다.
                stopLocation()
                // Clears the wait or ready message left from the location path.
                mView!!.findViewById<TextView>(R.id.txtMessage).text = ""
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
}
