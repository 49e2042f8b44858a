/*
 * Hosts the shot detail screen: a toolbar, five child fragments for one shot's overview, shot, hit
 * point, wind and lie, and an ad fragment. onCreate reads the player, nine, hole and shot numbers
 * from the arguments and hands the same four numbers to every child, so all panels load the same
 * Settings2 record. Children are added only on first creation, because the child fragment manager
 * restores them afterward. The toolbar's title and remarks are then filled from the shot record
 * and the scorecard.
 */
package app.shot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.AdFragment
import com.fenvelor.android.golttona.ApplicationGolfine
import com.fenvelor.golttonaF.R
import app.dialog2.BaseAppFragment
import app.dialog2.ToolbarFragment
import transactions.FragmentTransactions

class ShotDetailFragment: BaseAppFragment()
{
	var playerId = 0
	var nineNo = 0
	var holeNo = 0
	var shotNo = 0
	override fun onCreate(savedInstanceState:Bundle?)
	{
		super.onCreate(savedInstanceState)

		arguments?.let {
			playerId = it.getInt("PlayerId")
			nineNo = it.getInt("NineNo")
			holeNo = it.getInt("HoleNo")
			shotNo = it.getInt("ShotNo")
		}
		val title = resources.getString(R.string.shot_detail)
		val tool = ToolbarFragment()
		tool.arguments = Bundle().apply {
			putString("Title", title)
			putString("SubTitle", "")
		}
		if (savedInstanceState == null)
		{
			// Each container id added here must exist in fragment_shot_main, which onCreateView
			// inflates after onCreate.
			val transaction = FragmentTransactions.newTransaction(childFragmentManager, childFragmentManager)
			transaction.add(R.id.my_awesome_toolbar, tool)
			transaction.add(R.id.cvOverview, ShotOverviewFragment().apply {
				arguments = Bundle().apply {
					putInt("PlayerId", playerId)
					putInt("NineNo", nineNo)
					putInt("HoleNo", holeNo)
					putInt("ShotNo", shotNo)
				}
			})
			transaction.add(R.id.cvShot, ShotFragment().apply {
				arguments = Bundle().apply {
					putInt("PlayerId", playerId)
					putInt("NineNo", nineNo)
					putInt("HoleNo", holeNo)
					putInt("ShotNo", shotNo)
				}
			})
			transaction.add(R.id.cvHitPoint, HitPointFragment().apply {
				arguments = Bundle().apply {
					putInt("PlayerId", playerId)
					putInt("NineNo", nineNo)
					putInt("HoleNo", holeNo)
					putInt("ShotNo", shotNo)
				}
			})
			transaction.add(R.id.cvWind, WindFragment().apply {
				arguments = Bundle().apply {
					putInt("PlayerId", playerId)
					putInt("NineNo", nineNo)
					putInt("HoleNo", holeNo)
					putInt("ShotNo", shotNo)
				}
			})
			transaction.add(R.id.cvLie, LieFragment().apply {
				arguments = Bundle().apply {
					putInt("PlayerId", playerId)
					putInt("NineNo", nineNo)
					putInt("HoleNo", holeNo)
					putInt("ShotNo", shotNo)
				}
			})
			transaction.add(R.id.linAdmob, AdFragment())

			transaction.commit()
		}

		val application = requireActivity().application as ApplicationGolfine

		val gd = application.dataManager.getShotDetail(playerId, nineNo, holeNo, shotNo)
		// The shot record's pageSize is used as the player index for the toolbar title.
		val pl = application.scorecard.getPlayer(gd.pageSize)
		tool.title = pl.name
		val ev = application.scorecard.event
		// The second remark joins ev.c(nineNo) and the sum of ev.h(nineNo) and filterMode with a
		// dash.
		tool.remarks2 = "${ev.c(nineNo)} - ${ev.h(nineNo) + gd.filterMode}"
		// displayMode is read as 1-based: 1 picks the first shot_name entry, while 0 would index
		// -1 and throw.
		tool.remarks3 = application.resources.getStringArray(R.array.shot_name)[gd.displayMode-1]
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:Bundle?): View {
		val v = inflater.inflate(R.layout.fragment_shot_main, container, false)
		return v
	}
}
