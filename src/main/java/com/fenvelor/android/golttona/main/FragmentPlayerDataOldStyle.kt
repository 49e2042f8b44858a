/*
 * Wraps an OriginalPlayerDataView and returns it as the fragment's view; the redraw, player id and
 * reset calls are passed straight to that view.
 */
package com.fenvelor.android.golttona.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenvelor.android.custom_view.OriginalPlayerDataView

class FragmentPlayerDataOldStyle : FragmentPlayerData() {
    private lateinit var playerDataView: OriginalPlayerDataView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before onCreateView, so calls made after onCreate reach this view; any earlier
        // call throws on the unset lateinit field.
        playerDataView = OriginalPlayerDataView(context)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return playerDataView
    }
    override fun invalidate(){
        playerDataView.invalidate()
    }
    override fun setPlayerId(playerID:Int) =
        playerDataView.setPlayerId(playerID)
    override fun reset() {
        playerDataView.reset()
    }
}
