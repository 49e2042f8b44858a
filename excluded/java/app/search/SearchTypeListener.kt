/*
 * Handles spinner selections in SearchDialogFragment. The position picks a type code from
 * search_type_code and a stored query from the Golttona prefs, unless the EditText's tag holds
 * restored text. The code sets the keyboard input type and the speech panel's visibility. Code 4
 * begins a location search after a permission check. Other codes bring the text panel back, show
 * OK, and stop any location updates.
 */
package app.search

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.InputType
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.dispatch.PermissionCompat
import com.fenvelor.golttonaF.R
import f4.AnimListener

class SearchTypeListener(val dialogFragment: SearchDialogFragment) : AdapterView.OnItemSelectedListener {
    /**
     * -1 matches no position, so the first selection is always handled; reselecting the current
     * position does nothing.
     */
    var selectedPosition = -1

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (this.selectedPosition == position) {
            return
        }
        this.selectedPosition = position
        val iti = dialogFragment.m().getIntArray(R.array.search_type_code)
        // position indexes search_type_code and preferences_key alike, so both arrays must follow
        // the spinner's order.
        val ti = iti.get(position)
        val prefs = dialogFragment.K().getSharedPreferences("Golttona", Context.MODE_PRIVATE)
        val arId = dialogFragment.m().getStringArray(R.array.preferences_key)
        var text = prefs.getString(arId[position], "") ?: ""
        val edtSearchText = dialogFragment.mView.findViewById<EditText>(R.id.edtSearchText)
        // Restored text wins once; clearing the tag makes later selections use the prefs.
        if (edtSearchText.tag != null) {
            text = edtSearchText.tag as String
        }
        edtSearchText.tag = null
        edtSearchText.setText(text.trim())
        // Codes outside 0 to 4 keep the current input type, and codes outside 0 to 4 also keep the
        // current speech panel visibility.
        edtSearchText.inputType = when (ti) {
            0 -> InputType.TYPE_CLASS_PHONE
            1 -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            2, 3 -> InputType.TYPE_CLASS_TEXT
            else -> {
                edtSearchText.inputType
            }
        }
        val linSpeech = dialogFragment.mView.findViewById<LinearLayout>(R.id.linSpeech)
        linSpeech.visibility = when (ti) {
            0, 1 -> View.INVISIBLE
            2, 3 -> View.VISIBLE
            4 -> View.INVISIBLE
            else -> linSpeech.visibility
        }
        // type code 4 searches by the current location
        if (ti == 4) {
            // On API 23+, with no activity or no permission, fine location is requested and the
            // search does not start here.
            if (Build.VERSION.SDK_INT >= 23) {
                val activity = dialogFragment.h()
                if (activity == null || PermissionCompat.checkLocationPermission(activity) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        requestActivityPermissions(dialogFragment.K(), arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
                    }
                    return
                }
            }
            dialogFragment.startLocationSearch()
            return
        }
        val linWait = dialogFragment.mView.findViewById<View>(R.id.linWait)
        val linText = dialogFragment.mView.findViewById<View>(R.id.linText)
        if (linText.visibility != View.VISIBLE) {
            linText.animation?.cancel()
            linWait.animation?.cancel()
            // For a 120 px linText, the text panel slides in from 120 px below while linWait moves
            // from 0 to -120 px, both over 200 ms.
            val move0 = TranslateAnimation(0.0f, 0.0f, linText.height.toFloat(), 0.0f)
            val move1 = TranslateAnimation(0.0f, 0.0f, 0.0f, -linText.height.toFloat())
            move0.setAnimationListener(AnimListener(linText, 2))
            move1.setAnimationListener(AnimListener(linWait, 3))
            move0.duration = 200
            move1.duration = 200
            linText.startAnimation(move0)
            linWait.startAnimation(move1)
        }
        val btnOk = dialogFragment.mView.findViewById<View>(R.id.btnOk)
        SearchDialogFragment.setVisibleAnimated(btnOk, true)
        dialogFragment.mView.findViewById<View>(R.id.prgWait).visibility = View.INVISIBLE
        // Uses the same permission gating as onDismiss() before removing updates.
        if (Build.VERSION.SDK_INT >= 23) {
            val activity = dialogFragment.h()
            if (activity != null && PermissionCompat.checkLocationPermission(activity) == PackageManager.PERMISSION_GRANTED) {
                dialogFragment.locationManager?.removeUpdates(dialogFragment.locationListener)
                dialogFragment.locationManager = null
            }
        } else {
            dialogFragment.locationManager?.removeUpdates(dialogFragment.locationListener)
            dialogFragment.locationManager = null
        }
        val txtMessage = dialogFragment.mView.findViewById<TextView>(R.id.txtMessage)
        txtMessage.text = ""
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
