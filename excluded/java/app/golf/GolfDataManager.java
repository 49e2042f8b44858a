/*
 * Wraps database and package-manager helpers around five shared fields whose meaning depends on
 * how the object is used. For score entry, data holds a Scorecard2 and context the
 * ApplicationGolfine: the setters change one cell, saveScore writes it to book 0 in a single
 * transaction, and styles 1 to 3 then re-rank players. Club and round helpers open a
 * DatabaseCopier for each call and close it before returning, and loadEntries caches one list
 * keyed by its arguments. Depending on its mode argument, the Context constructor prepares either
 * the app-info JSON builder or the Play services probes, which cache their answers in the shared
 * fields under the object's lock.
 */
package app.golf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.fenvelor.android.golttona.ApplicationGolfine;
import com.fenvelor.golttonaF.R;
import com.google.android.gms.internal.ads.AdFlag;
import com.google.android.gms.internal.ads.AdFlags;

import app.scorecard.db.DatabaseCopier;
import app.scorecard.db.HoleKey;
import app.scorecard.db.MilaTiaLoader;
import app.scorecard.db.ScoreDetailDao;
import app.util.CloudApp;
import app.util.CloudOptions;
import app.ads.support.AdHandler;
import app.ads.support.AdUtilities;
import ads.remote.AdsSettings;

import adcore.AdsManager;

import anim.ScrollAnimator;

import golf.score.GolfClub;
import golf.score.MilaTia;
import golf.score.ScoreCell;
import golf.score.Scorecard2;
import golf.score.Settings2;

import insets.InsetsAnimationInfo;
import insets.InsetsState;

import platform.BuildChecker;

import provider.PackageContextProvider;

import wrapper.AppContext;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class GolfDataManager {

	/**
	 * Values of plus below -1 are clamped to -1, and -1 leaves strokes alone. Otherwise, when the
	 * cell already has positive strokes lower than plus, strokes is raised to match: strokes 4
	 * with plus 5 becomes strokes 5, while strokes 0 is never changed. The cell is then persisted,
	 * and ranks are rebuilt for styles 1, 2 and 3.
	 */
	public void setPutCount(int trnNo, int holeOrder, int score, int plus) {
		if (plus < -1) {
			plus = -1;
		}

		MilaTia result = ((Scorecard2) data).getPlayer(trnNo);
		result.getCell(holeOrder, score).relative = plus;
		if (plus != -1) {
			int strokes = result.getCell(holeOrder, score).strokes;
			if (strokes > 0 && plus > strokes) {
				result.getCell(holeOrder, score).strokes = plus;
			}
		}

		saveScore(trnNo, holeOrder, score);
		Scorecard2 scorecard = (Scorecard2) data;
		switch (scorecard.selectedStyle) {
		case 1:
		case 2:
		case 3:
			scorecard.clearRanks();
			((Scorecard2) data).rankPlayers();
			break;
		}
	}

	/**
	 * Negative values are stored as 0. A non-negative relative that exceeds the new stroke count
	 * is lowered to it, so relative 3 with value 2 becomes 2. Value 0 leaves relative untouched.
	 * The cell is then saved and re-ranked the same way as setPutCount.
	 */
	public void setScore(int trnNo, int holeOrder, int score, int value) {

		if (value < 0) {
			value = 0;
		}
		MilaTia result = ((Scorecard2) data).getPlayer(trnNo);
		ScoreCell cell = result.getCell(holeOrder, score);
		cell.strokes = value;

		if (value != 0 && cell.relative >= 0 && cell.relative > value) {
			cell.relative = value;
		}

		saveScore(trnNo, holeOrder, score);
		Scorecard2 scorecard = (Scorecard2) data;
		switch (scorecard.selectedStyle) {
		case 1:
		case 2:
		case 3:
			scorecard.clearRanks();
			((Scorecard2) data).rankPlayers();
			break;
		}
	}

	/**
	 * The COUNT query picks one of four outcomes. An existing row is deleted when the cell is
	 * empty, or else only SCORE and PUT are updated. A missing row is inserted with all five cell
	 * values when the cell is not empty, and nothing is written when it is empty. The shot details
	 * and the score row share one transaction, which is committed only after saveShots.
	 */
	public void saveScore(int player, int nine, int hole) {
		String[] columns1 = new String[4];
		// book number 0 holds the round being entered
		columns1[0] = "0";
		// The looked-up order is passed on only to the shot-detail step; the SQL below matches
		// HOLE_ORDER against hole + 1.
		int holeOrder = ((Scorecard2) data).event.getHole(nine, hole).order;
		HoleKey holeKey = new HoleKey();
		holeKey.playerId = player;
		holeKey.nine = nine;
		holeKey.hole = hole;
		holeKey.holeOrder = holeOrder;
		holeKey.open((ApplicationGolfine) context, null);
		holeKey.beginTransaction();

		ScoreCell score = ((Scorecard2) data).getPlayer(player).getCell(nine, hole);

		// check insert or update or nothing
		boolean updated;
		columns1[1] = "" + holeKey.playerId;
		// NINE and HOLE_ORDER are stored 1-based, so nine index 0 and hole index 8 match NINE 1
		// and HOLE_ORDER 9.
		columns1[2] = "" + (holeKey.nine + 1);
		columns1[3] = "" + (holeKey.hole + 1);
		Cursor cursor = holeKey.database.rawQuery(
				"SELECT COUNT(*) FROM SCORE_DATA WHERE BOOK_NO=? AND PLAYER_ID=? AND NINE=? AND HOLE_ORDER=?", columns1);
		try {
			cursor.moveToFirst();
			updated = cursor.getInt(0) != 0;
		} finally {
			cursor.close();
		}
		if (updated) {
			// delete the row of an empty cell, update it otherwise
			if (score.isEmpty()) {
				String[] args = { "0", "" + holeKey.playerId, "" + (holeKey.nine + 1), "" + (holeKey.hole + 1) };
				holeKey.database.execSQL(
						"DELETE FROM SCORE_DATA WHERE BOOK_NO=? AND PLAYER_ID=? AND NINE=? AND HOLE_ORDER=?", args);
			}
			else {
				String[] args = { "" + score.strokes, "" + score.relative, "0", "" + holeKey.playerId,
						"" + (holeKey.nine + 1), "" + (holeKey.hole + 1) };
				holeKey.database.execSQL(
						"UPDATE SCORE_DATA SET SCORE = ?, PUT = ? WHERE BOOK_NO=? AND PLAYER_ID=? AND NINE=? AND HOLE_ORDER=?",
						args);
			}
		}
		else if (!score.isEmpty()) {
			// insert only if not empty
			String[] args = { "0", "" + holeKey.playerId, "" + (holeKey.nine + 1), "" + (holeKey.hole + 1),
					"" + score.strokes, "" + score.relative, "" + score.bonus, "" + score.marker, "" + score.extra };
			holeKey.database.execSQL(
					"INSERT INTO SCORE_DATA ( BOOK_NO,  PLAYER_ID,  NINE,  HOLE_ORDER,  SCORE,  PUT,  SHOT_ORDER,  MEDAL,  ADDITIONAL_POINT ) VALUES (?,?,?,?,?,?,?,?,?)",
					args);
		}
		// The shot rows are rebuilt from the cell's current strokes and relative values on the
		// same open database, so they commit or fail together with the score row.
		ScoreDetailDao shotKey = new ScoreDetailDao(holeKey.context, holeKey.database);
		shotKey.shots = new ArrayList<>();
		shotKey.loadShots(0, holeKey.playerId, holeKey.nine, holeKey.hole, holeKey.holeOrder, score.strokes,
				score.relative);
		shotKey.saveShots();
		holeKey.commitTransaction();
		holeKey.close();
	}

	/**
	 * Returns clubs whose DELETE_FRAG is null, in LIST_ORDER. The cursor is walked from the first
	 * row until isLast, and an empty result gives an empty list rather than null.
	 */
	public ArrayList<GolfClub> getClubs() {
		ArrayList<GolfClub> result = new ArrayList<GolfClub>();
		DatabaseCopier db = new DatabaseCopier();
		db.open((ApplicationGolfine) context, null);
		result.clear();
		Cursor rows = db.database.rawQuery(
				"SELECT CLUB_NAME, DISTANCE_FROM, DISTANCE_TO, IN_USE, MEMO, SEQ_NO, CLUB_TYPE, LIST_ORDER FROM GOLF_GEAR WHERE DELETE_FRAG IS NULL ORDER BY LIST_ORDER",
				null);
		if (rows.getCount() != 0) {
			rows.moveToFirst();
			while (true) {
				GolfClub record = new GolfClub(db.context);
				record.type = rows.getInt(6);
				record.label = rows.getString(0);
				record.minDistance = rows.getInt(1);
				record.maxDistance = rows.getInt(2);
				// Only an IN_USE value of exactly 1 counts as enabled; 0, null or any other number
				// reads as false.
				record.enabled = rows.getInt(3) == 1;
				record.text = rows.getString(4);
				record.sortOrder = rows.getInt(5);
				rows.getInt(7);
				result.add(record);
				if (rows.isLast()) {
					rows.close();
					break;
				}
				rows.moveToNext();
			}
		}
		else {
			rows.close();

		}
		db.close();
		return result;

	}

	/**
	 * Swaps LIST_ORDER between the rows with SEQ_NO from and to, and does nothing unless both ids
	 * and both stored orders are positive. For example, if from has order 2 and to has order 7,
	 * the first update sets from to -7, the second sets to to 2, and the negation turns -7 back
	 * into 7. The negative step keeps the two rows from ever holding the same order.
	 */
	public void swapListOrder(int from, int to) {
		DatabaseCopier db = new DatabaseCopier();
		db.open((ApplicationGolfine) context, null);
		db.beginTransaction();

		if ((from > 0) && (to > 0)) {
			int toListOrder = db.getListOrder(from);
			if (toListOrder > 0) {
				int fromListOrder = db.getListOrder(to);
				if (fromListOrder > 0) {
					// temporary unique value
					String unsigned = "UPDATE GOLF_GEAR SET LIST_ORDER = " + fromListOrder + "*-1 WHERE  SEQ_NO = "
							+ from;
					db.database.execSQL(unsigned);
					String commit1 = "UPDATE GOLF_GEAR SET LIST_ORDER = " + toListOrder + " WHERE  SEQ_NO = " + to;
					db.database.execSQL(commit1);
					// This flips every row whose LIST_ORDER is negative, not only the row changed
					// above, so it relies on no other row being negative beforehand.
					String commit = "UPDATE GOLF_GEAR SET LIST_ORDER = LIST_ORDER*-1 WHERE  LIST_ORDER < 0";
					db.database.execSQL(commit);

				}
			}
		}
		db.commitTransaction();
		db.close();
	}

	/**
	 * Runs updateField in its own transaction on a fresh connection; saveClubNumber only turns the
	 * number into a string first.
	 */
	public void saveClubField(Settings2 club, String column, String value) {
		DatabaseCopier db = new DatabaseCopier();
		db.open((ApplicationGolfine) context, null);
		db.beginTransaction();
		db.updateField(club, column, value);
		db.commitTransaction();
		db.close();
	}

	public void saveClubNumber(Settings2 club, String column, int value) {
		saveClubField(club, column, "" + value);
	}

	// Shared by the score, club, app info and version helpers; each role keeps its own meaning.
	public Serializable cache;
	/**
	 * Holds the ApplicationGolfine in the score and club roles, and a Context in the app-info and
	 * Play services roles.
	 */
	public Object context;
	/**
	 * Holds a Scorecard2, View, ApplicationInfo or version-code string, depending on the role; the
	 * casts in each method assume the matching one.
	 */
	public Object data;
	public int primaryValue;
	public int secondaryValue;

	/**
	 * The cache is reused only when it is non-null and countHoles and holeCount both match;
	 * sectionCount is not compared. If the query throws, the exception is dropped and cache
	 * becomes null, so the next call queries again.
	 */
	public void loadEntries(int countHoles, int sectionCount, int holeCount) {
		if (cache != null && countHoles == primaryValue && holeCount == secondaryValue) {
			return;
		}
		ArrayList<Settings2> allRecords = null;
		DatabaseCopier db = new DatabaseCopier();
		try {
			db.open((ApplicationGolfine) context, null);
			allRecords = db.queryEntries(countHoles, sectionCount, holeCount);

		}
		catch (Exception e) {
			String text = e.getMessage();
		}
		finally {

			db.close();
		}
		cache = allRecords;
		primaryValue = countHoles;
		secondaryValue = holeCount;
	}

	@SuppressWarnings("unchecked")
	public Settings2 getEntry(int countHoles, int sectionCount, int holeCount, int listOrder) {
		loadEntries(countHoles, sectionCount, holeCount);
		// listOrder is 1-based, so listOrder 1 returns the first cached entry.
		return ((ArrayList<Settings2>) cache).get(listOrder - 1);

	}

	public int countRounds() {
		int result = 0;
		DatabaseCopier db = new DatabaseCopier();
		try {
			db.open((ApplicationGolfine) context, null);
			// Book 0 holds the round being entered, so it is left out of the count.
			String selection = "SELECT COUNT(*) FROM SCORE_BOOK WHERE BOOK_NO<>0";
			Cursor rows = db.database.rawQuery(selection, null);
			try {
				rows.moveToFirst();
				result = rows.getInt(0);
			} finally {
				rows.close();
			}
		} finally {
			db.close();
		}
		return result;
	}

	public Scorecard2 loadRound() {
		Scorecard2 result = null;
		DatabaseCopier copier = new DatabaseCopier();
		// When open returns a non-empty string, no load is attempted and a fresh Scorecard2 is
		// returned instead.
		String dbPath = copier.open((ApplicationGolfine) context, null);
		if (dbPath.length() != 0) {
			copier.close();
			return new Scorecard2((ApplicationGolfine) context);
		}
		try {
			MilaTiaLoader loader = new MilaTiaLoader(copier.context, copier.database);
			int trnNo = 0;
			// Book 0 is loaded. An IndexOutOfBoundsException or a null result both fall back to a
			// fresh Scorecard2, so this never returns null.
			result = loader.loadMilaTia(trnNo);
		} catch (IndexOutOfBoundsException e) {
			result = null;
		}
		copier.close();
		if (result == null) {
			result = new Scorecard2((ApplicationGolfine) context);
		}
		return result;
	}

	public int getScore(int trnNo, int holeOrder, int score) {
		return ((Scorecard2) data).getPlayer(trnNo).getCell(holeOrder, score).strokes;
	}

	public Calendar getPlayDate() {
		Scorecard2 scorecard = (Scorecard2) data;
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, scorecard.year);
		// Scorecard2 stores months starting at 1 while Calendar counts from 0, so month 4 becomes
		// Calendar index 3. The time of day is left at the current time.
		calendar.set(Calendar.MONTH, scorecard.month - 1);
		calendar.set(Calendar.DAY_OF_MONTH, scorecard.day);
		return calendar;
	}

	/**
	 * Writes the whole scorecard held in data in one transaction on a fresh connection.
	 */
	public void saveRound() {
		DatabaseCopier copier = new DatabaseCopier();
		copier.open((ApplicationGolfine) context, null);
		copier.beginTransaction();
		copier.saveScorecard((Scorecard2) data);
		copier.commitTransaction();
		copier.close();
	}

	public int getHoleValue(int trnNo, int holeOrder) {
		// trnNo is used here as the nine index passed to getHole.
		return ((Scorecard2) data).event.getHole(trnNo, holeOrder).order;
	}

	/**
	 * Returns the distinct play years of saved rounds in ascending order, leaving out book 0. It
	 * returns null rather than an empty array when there are none.
	 */
	public String[] getPlayYears() {
		String[] result = null;
		DatabaseCopier db = new DatabaseCopier();
		db.open((ApplicationGolfine) context, null);
		String selection = "SELECT DISTINCT   PLAY_YEAR FROM SCORE_BOOK WHERE BOOK_NO<>0 ORDER BY PLAY_YEAR";
		Cursor rows = db.database.rawQuery(selection, null);
		if (rows.getCount() != 0) {
			result = new String[rows.getCount()];
			rows.moveToFirst();
			int rowNo = 0;
			while (true) {
				String value = rows.getString(0);
				result[rowNo] = value;
				rowNo++;
				if (rows.isLast()) {
					rows.close();
					break;
				}
				rows.moveToNext();
			}
		}
		else {
			rows.close();
		}
		db.close();
		return result;
	}

	/**
	 * Counts of zero or less write nothing. Otherwise the scorecard is saved first, and then book
	 * 0's nine count is updated in the same transaction.
	 */
	public void saveNineCount(int count) {
		if (count > 0) {
			DatabaseCopier copier = new DatabaseCopier();
			copier.open((ApplicationGolfine) context, null);
			copier.beginTransaction();
			copier.saveScorecard((Scorecard2) data);
			copier.updateNineCount(0, count);
			copier.commitTransaction();
			copier.close();
		}
	}

	/**
	 * Only the first matching animation is used. Its fraction, with secondaryValue as the start
	 * and 0 as the end, gives the translation applied to the View held in data.
	 */
	public void updateTranslation(InsetsState insets, List<InsetsAnimationInfo> runningAnimations) {
		// Find the IME animation (type mask 8)...
		for (InsetsAnimationInfo runningAnimation : runningAnimations) {
			if ((runningAnimation.impl.getTypeMask() & 8) != 0) {
				// Move the view along with the IME animation
				float translationY = ScrollAnimator.interpolate(runningAnimation.impl.getFraction(), secondaryValue, 0);
				((View) data).setTranslationY(translationY);
				break;
			}
		}
	}

    /**
     * The label, package name and AdMob id are looked up on every call. An unknown package drops
     * "name", and a RemoteException leaves the AdMob id null. The icon is drawn at primaryValue by
     * secondaryValue pixels, PNG-encoded and stored as Base64 in cache, so it is rendered at most
     * once.
     */
    public JSONObject buildAppInfoJson() throws JSONException {
        int iconHeight = secondaryValue;
        int iconWidth = primaryValue;
        ApplicationInfo applicationInfo = (ApplicationInfo) data;
        Context context = (Context) this.context;
        JSONObject jsonApplication = new JSONObject();
        try {
            String packageName = applicationInfo.packageName;
            AdHandler handler = AdUtilities.handler;
            PackageManager pm = PackageContextProvider.get(context).context.getPackageManager();
            CharSequence title = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0));
            jsonApplication.put("name", title);
        }
        catch (PackageManager.NameNotFoundException e) {
        }
        jsonApplication.put("packageName", applicationInfo.packageName);
        AdUtilities adUtilities = AdsManager.instance.utilities;
        String appId = null;
        try {
            appId = AdUtilities.getAdMobAppId(context);
        }
        catch (RemoteException e) {
        }
        jsonApplication.put("adMobAppId", appId);
        if (((String) cache).isEmpty()) {
            Drawable icon = null;
            try {
                AppContext appContext = PackageContextProvider.get(context);
                String packageName = applicationInfo.packageName;
                PackageManager packageManager = appContext.context.getPackageManager();
                ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 0);
                packageManager.getApplicationLabel(appInfo);
                icon = packageManager.getApplicationIcon(appInfo);
            }
            catch (PackageManager.NameNotFoundException e) {
            }
            String iconStreamSerialized;
            if (icon == null) {
                // An empty string leaves cache empty, so the next call tries to load the icon
                // again and the icon keys are left out.
                iconStreamSerialized = "";
            }
            else {
                icon.setBounds(0, 0, iconWidth, iconHeight);
                Bitmap bitmap = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                icon.draw(canvas);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] iconStream = baos.toByteArray();
                iconStreamSerialized = Base64.encodeToString(iconStream, Base64.NO_WRAP);
            }
            cache = iconStreamSerialized;
        }
        if (!((String) cache).isEmpty()) {
            jsonApplication.put("icon", (String) cache);
            jsonApplication.put("iconWidthPx", iconWidth);
            jsonApplication.put("iconHeightPx", iconHeight);
        }
        return jsonApplication;
    }

    /**
     * Mode 3 prepares the Play services probes, with secondaryValue 0 meaning unresolved. Any
     * other mode prepares buildAppInfoJson, with an empty icon cache, the app's ApplicationInfo,
     * and the icon width and height taken from the ad settings flags.
     */
    public GolfDataManager(Context context, int i) {
        switch (i) {
            case 3: {
                this.secondaryValue = 0;
                this.context = context;
                return;
            }
            default: {
                cache = "";
                this.context = context;
                data = context.getApplicationInfo();
                AdFlag widthFlag = AdFlags.iconWidth;
                AdsSettings settings = AdsSettings.instance;
                primaryValue = ((Integer) settings.flags.get(widthFlag)).intValue();
                secondaryValue = (Integer) settings.flags.get(AdFlags.iconHeight);
                return;
            }
        }
    }

    /**
     * Returns the sender id when it is set. Otherwise it returns the application id unless that id
     * starts with "1:", in which case the second colon-separated part is returned. For example,
     * "1:42:x" gives "42", while "1:" splits to one element and gives null.
     */
    public static String createHmacOverride(CloudApp cloudApp) {
        cloudApp.checkActive();
        CloudOptions options = cloudApp.options;
        String senderId = options.senderId;
        if (senderId != null) {
            return senderId;
        }

        cloudApp.checkActive();
        String applicationId = options.applicationId;
        if (!applicationId.startsWith("1:")) {
            return applicationId;
        }

        String[] split = applicationId.split(":");
        if (split.length < 2) {
            return null;
        }

        String projectNumber = split[1];
        if (projectNumber.isEmpty()) {
            return null;
        }

        return projectNumber;
    }

	/**
	 * A blank half name falls back to the f9 resource for order 0 and the b9 resource for order 1.
	 * Higher orders use extra_half formatted with holeOrder - 1, so order 2 is shown with 1.
	 */
	public String getHoleName(int holeOrder) {
		ApplicationGolfine app = (ApplicationGolfine) context;
		int[] namesOf9 = new int[] { R.string.f9, R.string.b9 };
		String holeName = ((Scorecard2) data).event.getHalfName(holeOrder).trim();
		if (holeName.length() == 0) {
			if (holeOrder < namesOf9.length) {
				holeName = app.getString(namesOf9[holeOrder]);
			} else {
				holeName = String.format(app.getString(R.string.extra_half), holeOrder - 1);
			}
		}
		return holeName;
	}

	/**
	 * data holds the version code as a string and cache holds the version name. If the package
	 * info cannot be found, both stay as they were and this returns null.
	 */
	public synchronized String getAppVersion() {
		if (data == null) {
			loadAppVersion();
		}
		return (String) data;
	}

	public synchronized void loadAppVersion() {
		PackageInfo packageInfo = getPackageInfo2(((Context) context).getPackageName());
		if (packageInfo != null) {
			data = Integer.toString(packageInfo.versionCode);
			cache = packageInfo.versionName;
		}
	}

	/**
	 * secondaryValue caches the result, with 0 meaning not yet resolved. A denied permission
	 * returns 0 without caching, so the next call checks again. Before O, a service that handles
	 * REGISTER gives 1. Otherwise a receiver for TOKEN_REQUEST gives 2. If neither is found, the
	 * fallback is 2 on O and later and 1 before.
	 */
	public synchronized int resolveIidPackage() {
		if (secondaryValue != 0) {
			return secondaryValue;
		}
		PackageManager packageManager = ((Context) context).getPackageManager();
		if (packageManager.checkPermission("com.google.android.c2dm.permission.SEND",
				"com.google.android.gms") == PackageManager.PERMISSION_DENIED) {
			Log.e("FirebaseInstanceId", "Google Play services missing or without correct permission.");
			return 0;
		}
		if (!BuildChecker.isAtLeastO()) {
			Intent intentToCheck = new Intent("com.google.android.c2dm.intent.REGISTER");
			intentToCheck.setPackage("com.google.android.gms");
			List<ResolveInfo> gmsServices = packageManager.queryIntentServices(intentToCheck, 0 /* flags */);
			if (gmsServices != null && gmsServices.size() > 0) {
				secondaryValue = 1;
				return 1;
			}
		}

		// If that didn't work, do the unspecified package check.
		Intent intentToCheck = new Intent("com.google.iid.TOKEN_REQUEST");
		intentToCheck.setPackage("com.google.android.gms");
		List<ResolveInfo> appServices = packageManager.queryBroadcastReceivers(intentToCheck, 0 /* flags */);
		if (appServices != null && appServices.size() > 0) {
			secondaryValue = 2;
			return 2;
		}

		Log.w("FirebaseInstanceId", "Failed to resolve IID implementation package, falling back");
		if (BuildChecker.isAtLeastO()) {
			secondaryValue = 2;
		} else {
			secondaryValue = 1;
		}
		return secondaryValue;
	}

	/**
	 * primaryValue 0 means not loaded. If the package is missing it stays 0, so later calls retry
	 * the lookup.
	 */
	public synchronized int getGmsVersionCode() {
		if (primaryValue == 0) {
			PackageInfo packageInfo = getPackageInfo2("com.google.android.gms");
			if (packageInfo != null) {
				primaryValue = packageInfo.versionCode;
			}
		}
		return primaryValue;
	}

	/**
	 * Returns null when the package manager does not know the package, after logging a warning.
	 */
	public PackageInfo getPackageInfo2(String pkg) {
		try {
			return ((Context) context).getPackageManager().getPackageInfo(pkg, 0);
		} catch (PackageManager.NameNotFoundException e) {
			Log.w("FirebaseInstanceId", "Failed to find package " + e);
			return null;
		}
	}

	public GolfDataManager() {
	}
}
