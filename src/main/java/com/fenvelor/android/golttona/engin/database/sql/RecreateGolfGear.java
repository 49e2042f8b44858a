/*
 * Deletes every row of GOLF_GEAR, then refills the table with the initial rows that
 * TableCreater.insertInitGolfGear writes through this engine.
 */
package com.fenvelor.android.golttona.engin.database.sql;

import com.fenvelor.android.golttona.engin.database.GolttonaDBEngin;
import com.fenvelor.android.golttona.engin.database.TableCreater;

public class RecreateGolfGear extends GolttonaDBEngin {
	
	public void execute() {
		moDB.execSQL( "DELETE FROM GOLF_GEAR ");
		new TableCreater( this ).insertInitGolfGear();
	}
}
