/*
 * Runs a search dialog where a spinner picks the search type and an EditText holds the query. The
 * initial spinner position and text come from SharedPreferences, or from a saved bundle written by
 * D(). SearchTypeListener reacts to each selection: for the location type it calls
 * startLocationSearch(), which registers locationListener with LocationManager. onDismiss(), and
 * SearchTypeListener when it leaves that type, remove the updates and null locationManager, so the
 * field tells whether updates are live. onResult() handles the permission outcome for job 11010.
 */
package app.search

import a9.ResultContract
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.f0_2
import app.appset.SpeechInputTag
import app.dialog2.BaseAppDialogFragment
import app.dispatch.PermissionCompat
import app.util.CompatHelper
import com.fenvelor.golttonaF.R

class SearchDialogFragment : BaseAppDialogFragment() {
    init {
        J(f0_2(2), ResultContract(20))
    }

    lateinit var mView: View

    /**
     * Non-null only while updates are registered; startLocationSearch() checks it so registration
     * happens once.
     */
    var locationManager: LocationManager? = null
    @JvmField
    var lastLocation: Location? = null
    val locationListener = LocationUpdateListener(this)
    var readyMessage = ""
    val typeSelectionListener = SearchTypeListener(this)

    /**
     * Saves the spinner position and typed text under the keys R() reads back.
     */
    public override fun D(bundle: Bundle) {
        super.D(bundle)
        val spnSearchType = mView.findViewById<Spinner>(R.id.spnSearchType)
        val edtSearchText = mView.findViewById<EditText>(R.id.edtSearchText)
        bundle.putInt("SpinnerIndex", spnSearchType.selectedItemPosition)
        bundle.putString("SearchText", edtSearchText.text.toString())
    }

    /**
     * The spinner index comes from this dialog's own prefs file. The text comes from the Golttona
     * prefs, under the key that preferences_key lists for that index. A saved bundle overrides
     * both values.
     */
    override fun R(bundle: Bundle?): Dialog {
        val builder = AlertDialog.Builder(h())

        mView = K().layoutInflater.inflate(R.layout.dialog_search, null)
        val spnSearchType = mView.findViewById<Spinner>(R.id.spnSearchType)
        val linText = mView.findViewById<View>(R.id.linText)
        linText.visibility = View.VISIBLE
        mView.findViewById<View>(R.id.linWait).visibility = View.INVISIBLE
        val edtSearchText = mView.findViewById<EditText>(R.id.edtSearchText)
        val linSpeech = mView.findViewById<LinearLayout>(R.id.linSpeech)
        linSpeech.tag = SpeechInputTag(K(), linSpeech, edtSearchText)
        mView.findViewById<Button>(R.id.btnOk).setOnClickListener(SearchDialogClickListener(this, 0))
        mView.findViewById<Button>(R.id.btnCan).setOnClickListener(SearchDialogClickListener(this, 1))
        val prefsFile = K().getSharedPreferences("com.fenvelor.android.golttona.search_cc.DialogFragmentSearch", Context.MODE_PRIVATE)
        var spinnerIndex = prefsFile.getInt("SpinnerIndex", DEFAULT_INDEX)
        val ar = m().getStringArray(R.array.preferences_key)
        var text = K().getSharedPreferences("Golttona", Context.MODE_PRIVATE).getString(ar[spinnerIndex], "") ?: ""
        if (bundle != null) {
            spinnerIndex = bundle.getInt("SpinnerIndex")
            text = bundle.getString("SearchText", "")
            // Stashing the restored text in the tag makes SearchTypeListener use it instead of the
            // stored pref text when it handles the selection.
            edtSearchText.tag = text
            bundle.clear()
        }

        edtSearchText.setText(text.trim())
        val searchTypes = m().getStringArray(R.array.search_types)
        val searchAdapter = ArrayAdapter<String>(L(), android.R.layout.simple_spinner_dropdown_item)
        for (sz in searchTypes) {
            searchAdapter.add(sz)
        }
        spnSearchType.setAdapter(searchAdapter)
        // Clamps the index into the adapter's range; for example, a stored 9 with five types
        // becomes 4. With no types, no selection is set.
        if (spinnerIndex <= DEFAULT_INDEX)
            spinnerIndex = DEFAULT_INDEX
        if (spinnerIndex >= searchAdapter.count)
            spinnerIndex = searchAdapter.count - 1
        if (searchAdapter.count > 0)
            spnSearchType.setSelection(spinnerIndex)
        // OK starts hidden; SearchTypeListener fades it in for types other than location.
        mView.findViewById<View>(R.id.btnOk).visibility = View.INVISIBLE
        spnSearchType.onItemSelectedListener = typeSelectionListener
        builder.setView(mView)

        return builder.create()
    }

    /**
     * Swaps the text panel for the wait panel, hides OK and shows progress. Location updates are
     * requested only with the location permission granted, or unconditionally below API 23.
     */
    fun startLocationSearch() {
        val linWait = mView.findViewById<View>(R.id.linWait)
        val linText = mView.findViewById<View>(R.id.linText)
        if (linWait.visibility != View.VISIBLE) {
            CompatHelper.crossFadeTranslate(linWait, linText)
        }
        val btnOk = mView.findViewById<View>(R.id.btnOk)
        setVisibleAnimated(btnOk, false)
        mView.findViewById<View>(R.id.prgWait).visibility = View.VISIBLE
        val act = h()
        if (act != null) {
            var startListening = false
            if (Build.VERSION.SDK_INT >= 23) {
                if (PermissionCompat.checkLocationPermission(act) == PackageManager.PERMISSION_GRANTED)
                    startListening = true
            } else {
                startListening = true
            }
            // Each provider is registered with a 2000 ms minimum interval and a 2 m minimum
            // distance.
            if (startListening && locationManager == null) {
                val mgr = act.getSystemService(Context.LOCATION_SERVICE)
                mgr as LocationManager
                mgr.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 2.0f, locationListener)
                mgr.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 2.0f, locationListener)
                mgr.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 2000, 2.0f, locationListener)
                locationManager = mgr
            }
        }
        val msg = n(R.string.msg_wait)

        val txtMessage = mView.findViewById<TextView>(R.id.txtMessage)
        setTextIfChanged(txtMessage, msg)
    }

    /**
     * The result is a permission grant code. If granted, the location search starts. Otherwise the
     * spinner returns to the stored index, clamped to search_types, with position 4 replaced by 0;
     * for example, a stored 7 with five types becomes 4, then 0.
     */
    override fun onResult(jobId: Int, result: Any?) {
        if (jobId != 11010) {
            return
        }
        val iResult = result as Int
        if (iResult == PackageManager.PERMISSION_GRANTED) {
            startLocationSearch()
        } else {
            val prefsFile = K().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            var spinnerIndex = prefsFile.getInt(PREFS_KEY, DEFAULT_INDEX)
            if (spinnerIndex <= DEFAULT_INDEX) {
                spinnerIndex = DEFAULT_INDEX
            }
            val searchTypes = m().getStringArray(R.array.search_types)
            if (spinnerIndex >= searchTypes.size) {
                spinnerIndex = searchTypes.size - 1
            }
            if (spinnerIndex == 4) {
                spinnerIndex = 0
            }
            val spnSearchType = mView.findViewById<Spinner>(R.id.spnSearchType)
            spnSearchType.setSelection(spinnerIndex)
        }
    }

    /**
     * On API 23+, updates are removed only while the permission is still granted. A
     * NullPointerException is swallowed so dismissal still goes ahead.
     */
    override fun onDismiss(dialog: DialogInterface) {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                val act = h()
                if (act != null && PermissionCompat.checkLocationPermission(act) == PackageManager.PERMISSION_GRANTED) {
                    locationManager?.removeUpdates(locationListener)
                    locationManager = null
                }
            } else {
                locationManager?.removeUpdates(locationListener)
                locationManager = null
            }
        } catch (ignored: NullPointerException) {
        }
        super.onDismiss(dialog)
    }

    public override fun v(bundle: Bundle?) {
        // Assigned before super.v(bundle) so the name is already set during that call.
        dialogFragmentName = "DialogFragmentSearch"
        super.v(bundle)
        readyMessage = n(R.string.msg_ready)
    }

    companion object {
        const val DEFAULT_INDEX = 0
        private const val PREFS_NAME = "com.fenvelor.android.golttona.search_cc.DialogFragmentSearch"
        private const val PREFS_KEY = "SpinnerIndex"

        @JvmStatic
        fun setVisibleAnimated(view: View, show: Boolean) {
            val isVisible = view.visibility == View.VISIBLE
            if (isVisible != show) {
                if (view.animation != null) {
                    view.clearAnimation()
                }
                CompatHelper.fadeView(200, view, show)
            }
        }

        @JvmStatic
        fun setTextIfChanged(textView: TextView, msg: String) {
            val oldMsg = textView.text.toString().trim()
            val newMsg = msg.trim()
            if (oldMsg != newMsg) {
                textView.clearAnimation()
                CompatHelper.animateTextChange(textView, newMsg)
            }
        }
    }
}
