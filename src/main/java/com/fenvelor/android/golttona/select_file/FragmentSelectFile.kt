/*
 * A host fragment reads the same mode, directory and file arguments and places a FragmentDbFile
 * and a FragmentAdmob into two child containers of its layout. The children are added only on
 * first creation, because after recreation the child fragment manager brings them back by itself.
 */
package com.fenvelor.android.golttona.select_file

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenvelor.android.golttona.FragmentBase
import com.fenvelor.android.golttona.admob.FragmentAdmob
import com.fenvelor.golttonaF.R

class FragmentSelectFile : FragmentBase() {

    private var miMode = 0
    private lateinit var rootView: View
    private var msDir: String? = ""
    private var msFile: String? = ""

    companion object {
        fun newInstance(mode: Int, dir: String?, file: String?): FragmentSelectFile {
            val fragment = FragmentSelectFile()
            val args1 = Bundle()
            args1.putInt("Mode", mode)
            args1.putString("Directory", dir)
            args1.putString("File", file)
            fragment.arguments = args1
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args1 = this.arguments
        if (args1 != null) {
            miMode = args1.getInt("Mode")
            // These stay nullable and are passed straight on; FragmentDbFile uses an empty string
            // when either is null.
            msDir = args1.getString("Directory")
            msFile = args1.getString("File")
        }

        // Skipping this on recreation keeps a second copy of each child from being stacked in the
        // same container.
        if (savedInstanceState == null) {

            val t = childFragmentManager.beginTransaction()
            t.add(R.id.linDbFileManager, FragmentDbFile.newInstance(miMode, msDir, msFile))
            t.add(R.id.linAdmob, FragmentAdmob())
            t.commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        rootView = inflater.inflate(R.layout.fragment_select_file, container, false)

        return rootView
    }
}
