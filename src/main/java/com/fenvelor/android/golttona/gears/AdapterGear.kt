/*
 * Binds a mutable list of GearListItem rows into a RecyclerView, where each row shows titles, a
 * memo and one of six icon slots: a check mark for a selected item or a club icon chosen by
 * clubType. Tapping any icon goes through GearItemClick, which flips the item's isSelected, swaps
 * the icons with short horizontal scale animations and sends message 5610 with the row position.
 * The club icon animations end in notifyDataSetChanged, so every row is rebound. The edit icon is
 * shown only while selectedCount is zero. The list mutators updateDataSet, remove, move and
 * setSelected never notify the RecyclerView, so callers must refresh it themselves, for example
 * through notifyWait.
 */
package com.fenvelor.android.golttona.gears

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.android.golttona.CopulaSync
import com.fenvelor.android.golttona.engin.round_data.GearListItem
import com.fenvelor.android.utils.Animations
import com.fenvelor.golttonaF.R

/**
 * Adapter -> RecyclerView
 */
class AdapterGear (private val mDataset: MutableList<GearListItem>) :

    RecyclerView.Adapter<AdapterGear.ViewHolder>() {

    /**
     * Holds the delayed refresh started by notifyWait, and postExecute sets it back to null; each
     * notifyWait call replaces it with a new task without cancelling the old one.
     */
    private var task: notifyWaitClass? = null

    /**
     * Replaces the contents in place, so the list passed to the constructor is emptied and
     * refilled; a null argument throws NullPointerException after the clear, which leaves the list
     * empty, and no change is signalled.
     */
    fun updateDataSet(data: List<GearListItem>?) {
        mDataset.clear()
        mDataset.addAll(data!!)
    }

    /**
     * Provide a reference to the views for each data item.
     */
    class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val txtTitle: TextView = mView.findViewById(R.id.txtTitle)
        val txtMemo: TextView = mView.findViewById(R.id.txtMemo)
        val txtSubTitle: TextView = mView.findViewById(R.id.txtSubTitle)
        val txtDetail: TextView = mView.findViewById(R.id.txtDetail)
        val imgEdit: View = mView.findViewById(R.id.imgEdit)

        /**
         * These six slots are indexed by setVisibilityGreaIcon in the order check, wood, iron,
         * putter, utility, other.
         */
        val imgCheck: View = mView.findViewById(R.id.imgCheck)
        val imgWood: View = mView.findViewById(R.id.imgWood)
        val imgUtility: View = mView.findViewById(R.id.imgUtility)
        val imgIron: View = mView.findViewById(R.id.imgIron)
        val imgPutter: View = mView.findViewById(R.id.imgPutter)
        val imgOther: View = mView.findViewById(R.id.imgOther)
    }

    /**
     * One instance serves one bound row and keeps the position and holder captured at bind time,
     * so a click acts on whatever item sits at that index when it happens.
     */
    private inner class GearItemClick(private var miPos: Int, private var mHolder: ViewHolder): View.OnClickListener
    {
        override fun onClick(v: View) {
            val item = mDataset.get(miPos)
            item.isSelected = !item.isSelected;

            var imgView: View?

            // club type codes: 10 wood, 20 iron, 30 putter, 40 utility
            when (item.clubType) {
                10 ->    imgView = mHolder.imgWood
                20 ->    imgView = mHolder.imgIron
                30 ->  imgView = mHolder.imgPutter
                40 ->    imgView = mHolder.imgUtility
                else ->                     imgView = mHolder.imgOther
            }

            // Selecting shows the check mark and hides the club icon, and deselecting does the
            // reverse; each helper animates only if the view is not already in the target state.
            // Example: selecting an unselected iron (20) grows imgCheck from its right edge and
            // collapses imgIron toward its left edge, and the end of that collapse rebinds all
            // rows.
            animationCheckIcon(mHolder.imgCheck, item.isSelected)
            animationGearIcon(imgView, !item.isSelected)

            // 이벤트 발생
            ApplicationGolfine.sendMessage(5610, miPos)
        }
    }

    override // Create new views (invoked by the layout manager)
    /**
     * Inflates list_item_gear_info without attaching it and sets the minimum width to the
     * RecyclerView's current width, so each row is at least as wide as the list.
     */
    fun onCreateViewHolder(parent: ViewGroup,
                           viewType: Int): AdapterGear.ViewHolder {
        // create a new view
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_gear_info, null) as View

        // set the view's size, margins, paddings and layout parameters
        v.minimumWidth = parent.width
        return ViewHolder(v)
    }

    override // Replace the contents of a view (invoked by the layout manager)
    /**
     * Sets every field on each bind because holders are reused, and a field left unset would keep
     * the previous row's value.
     */
    fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        val item = mDataset.get(position)

        holder.txtTitle.text = item.row2String
        holder.txtMemo.setText(item.memo)

        // Hides the memo line when the memo is empty or only whitespace.
        holder.txtMemo.visibility = if (item.memo.trim().length == 0) View.GONE else View.VISIBLE
        holder.txtSubTitle.text = item.row1String
        holder.txtDetail.text = item.row2SubString
        // Only items in use show the detail line, and those rows dim their title and subtitle to
        // 30% opacity.
        holder.txtDetail.visibility = if (item.inuse) View.VISIBLE else View.GONE

        val fopacity: Float = if (item.inuse) 0.3f else 1.0f
        holder.txtTitle.setAlpha(fopacity)
        holder.txtSubTitle.setAlpha(fopacity)

        // All six icon slots share one listener, so tapping the check mark or whichever club icon
        // is visible toggles the same item.
        val click = GearItemClick(position, holder)
        holder.imgCheck.setOnClickListener(click)
        holder.imgWood.setOnClickListener(click)
        holder.imgUtility.setOnClickListener(click)
        holder.imgIron.setOnClickListener(click)
        holder.imgPutter.setOnClickListener(click)
        holder.imgOther.setOnClickListener(click)

        // 편집 아이콘.
        if (selectedCount == 0) {
            // Fades the edit icon in only while no item is selected and out otherwise; the
            // visibility checks stop rebinds from restarting the animation. selectedCount scans
            // the whole list on each bind.
            if (holder.imgEdit.visibility != View.VISIBLE) {
                Animations.alphaAnimation(holder.imgEdit, true)
            }
        }
        else if (holder.imgEdit.visibility == View.VISIBLE) {
            Animations.alphaAnimation(holder.imgEdit, false)
        }
        // Sends message 5620 with the position captured at bind time.
        holder.imgEdit.setOnClickListener { v: View? ->
            ApplicationGolfine.sendMessage(5620, position)
        }

        // 아이콘 이미지 조정
        var idx: Int = 0

        // idx picks the single slot to show: 0 (check mark) for a selected item, otherwise 1 to 4
        // by clubType, and 5 for any other code. Example: an unselected putter (30) gives idx 3,
        // which is imgPutter's place in the array built by setVisibilityGreaIcon.
        if (item.isSelected) {
            idx = 0
        } else if (item.clubType == 10) {
            idx = 1
        } else if (item.clubType == 20) {
            idx = 2
        } else if (item.clubType == 30) {
            idx = 3
        } else if (item.clubType == 40) {
            idx = 4
        } else {
            idx = 5
        }
        setVisibilityGreaIcon(holder, idx)
    }

    /**
     * Shows exactly one slot and sets the other five to INVISIBLE, which keeps their layout space;
     * the array order must stay aligned with the idx values chosen in onBindViewHolder. An idx
     * outside 0 to 5 hides all six.
     */
    private fun setVisibilityGreaIcon(holder: ViewHolder, idx: Int) {
        val views = arrayOf(
            holder.imgCheck,
            holder.imgWood,
            holder.imgIron,
            holder.imgPutter,
            holder.imgUtility,
            holder.imgOther
        )

        for (i in views.indices) {
            setVisibilityGearIcon(views[i], i == idx)
        }
    }

    private fun setVisibilityGearIcon(view: View, bVisible: Boolean) {
        view.visibility = if (bVisible) View.VISIBLE else View.INVISIBLE
    }


    /**
     * The check mark enters by growing from its right edge and leaves by shrinking toward its
     * right edge.
     */
    private fun animationCheckIcon(view: View, bVisible: Boolean) {
        if (bVisible) {
            if (view.visibility != View.VISIBLE) {
                fadeInR2LAnimation(view)
            }
        }
        else {
            if (view.visibility == View.VISIBLE) {
                fadeOutL2RAnimation(view)
            }
        }
    }

    /**
     * The club icon enters by growing from its left edge and leaves by shrinking toward it; both
     * of these animations rebind all rows when they end, and that rebind reapplies the icon and
     * edit icon visibility for the new selection.
     */
    private fun animationGearIcon(view: View, bVisible: Boolean) {
        if (bVisible) {
            if (view.visibility != View.VISIBLE) {
                fadeInL2RAnimation(view)
            }
        }
        else {
            if (view.visibility == View.VISIBLE) {
                fadeOutR2LAnimation(view)
            }
        }
    }

    /**
     * Each of the four animations scales only along X over 200 ms with an absolute pivot at y 0,
     * cancels any animation already on the view, and sets the view VISIBLE at start so it is drawn
     * while scaling. Here X goes from 0 to 1 around x = width, so the icon unfolds leftward from
     * its right edge; if the view has not been laid out, width is 0 and the pivot falls on the
     * left edge.
     */
    fun fadeInR2LAnimation(view: View) {
        var animation: ScaleAnimation
        val anime = view.getAnimation()
        anime?.cancel()

        animation = ScaleAnimation(0.0F, 1.0F, 1.0f, 1.0f,
                                            view.getWidth().toFloat(), 0F)
        animation.setAnimationListener( object: Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                view.setVisibility(View.VISIBLE)
            }

            override fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        animation.duration = 200
        view.startAnimation(animation)
    }

    fun fadeInL2RAnimation(view: View) {
        var animation: ScaleAnimation
        val anime = view.getAnimation()
        anime?.cancel()

        // Same growth with the pivot at x = 0, so the icon unfolds rightward, and its end triggers
        // a full rebind.
        animation = ScaleAnimation(0.0F, 1.0F, 1.0f, 1.0f,
                                            0F, 0F)
        animation.setAnimationListener( object: Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                view.setVisibility(View.VISIBLE)
            }

            override fun onAnimationEnd(animation: Animation) {
                notifyDataSetChanged()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        animation.duration = 200
        view.startAnimation(animation)
    }

    fun fadeOutR2LAnimation(view: View) {
        var animation: ScaleAnimation
        val anime = view.getAnimation()
        anime?.cancel()

        // X goes from 1 to 0 around x = 0, so the icon collapses toward its left edge.
        animation = ScaleAnimation(1.0F, 0.0F, 1.0f, 1.0f,
                                            0F, 0F)
        animation.setAnimationListener( object: Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                view.setVisibility(View.VISIBLE)
            }

            override fun onAnimationEnd(animation: Animation) {
                // A finished ScaleAnimation without fillAfter draws the view at full size again,
                // so INVISIBLE is set here; the rebind that follows then sets icon visibility from
                // the data.
                view.setVisibility(View.INVISIBLE)
                notifyDataSetChanged() // 갱신
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        animation.duration = 200
        view.startAnimation(animation)
    }

    fun fadeOutL2RAnimation(view: View) {
        var animation: ScaleAnimation
        val anime = view.getAnimation()
        anime?.cancel()

        // Collapses toward x = width, the right edge. Unlike the other fade-out it does not
        // rebind, because in onClick the club icon fade-in started alongside it already does.
        animation = ScaleAnimation(1.0F, 0.0F, 1.0f, 1.0f,
                                            view.getWidth().toFloat(), 0F)
        animation.setAnimationListener( object: Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                view.setVisibility(View.VISIBLE)
            }

            override fun onAnimationEnd(animation: Animation) {
                view.setVisibility(View.INVISIBLE)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        animation.duration = 200
        view.startAnimation(animation)
    }

    override // Return the size of your dataset (invoked by the layout manager)
    fun getItemCount(): Int {
        return mDataset.size
    }

    /**
     * Indexing operator over the backing list; throws IndexOutOfBoundsException for an index
     * outside 0 until size.
     */
    operator fun get(idx: Int): GearListItem {
        return mDataset.get(idx)
    }

    /**
     * The RecyclerView is not told about the removal, and listeners already bound keep their old
     * positions until the next rebind.
     */
    fun remove(idx: Int) {
        mDataset.removeAt(idx)
    }

    /**
     * Recounted on every read by scanning the whole list; 0 for an empty list.
     */
    val selectedCount: Int
        get() {
            var iCnt = 0
            for (i in mDataset.indices) {
                if (mDataset.get(i).isSelected) {
                    iCnt++
                }
            }
            return iCnt
        }

    /**
     * Sets the flag only when it differs, and the catch silently ignores an index outside the
     * list. No refresh is triggered, so visible rows change only after a notify.
     */
    fun setSelected(idx: Int, bSelect: Boolean) {

        try {

            val item = mDataset.get(idx)
            if (item.isSelected == bSelect) return
            item.isSelected = bSelect
        } catch (e: IndexOutOfBoundsException) { }
    }

    /**
     * Schedules a full rebind: inBackground waits, then postExecute calls notifyDataSetChanged.
     */
    fun notifyWait() {
        task = notifyWaitClass()
        task!!.execute()
    }

    /**
     * Swaps the two entries, and idx1 == idx2 leaves the list unchanged. Both indices must be in
     * range, and the RecyclerView is not told about the swap.
     */
    fun move(idx1: Int, idx2: Int) {
        val item: GearListItem = mDataset.get(idx1)
        mDataset.set(idx1, mDataset.get(idx2))
        mDataset.set(idx2, item)
    }

    /**
     * Only inBackground and postExecute do any work in this task.
     */
    private inner class notifyWaitClass : CopulaSync() {
        override fun progressUpdate(obj: Any) {
        }

        override fun preExecute() {
        }

        override fun inBackground() {
            // Skips the wait if the task is already cancelled; otherwise it sleeps 888 ms, and an
            // interrupt just ends the sleep early.
            if (isCancelled) return

            try {
                Thread.sleep(888)
            } catch (ignored: Exception) {
            }
        }

        override fun postExecute() {
            notifyDataSetChanged()
            task = null
        }

        override fun cancelled() {
        }
    }
}
