/*
 * Requests golf-club data from a remote CGI service and turns the reply into result objects. Each
 * public method calls a private builder that creates a CTrn, fills fixed request slots
 * (application, data code, version, plus request-specific values) and calls DataReader with the
 * address from getSystemUrl. The public method then checks sError and maps the reply's numbered
 * string slots into fields. A transport error comes back as text in sErr rather than as an
 * exception. The stored Context is needed for CTrn, for preferences, for the test-device check and
 * for CCListItem.
 */
package com.fenvelor.android.golttona.engin.download_data;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvelor.android.golttona.admob.Admob;
import com.fenvelor.android.golttona.engin.cc_list.CCListItem;
import com.fenvelor.android.utils.StringUtils.CStringArray;
import com.fenvelor.android.utils.StringUtils.JPString;

import java.util.ArrayList;
import java.util.Locale;

/**
 * サーバからCC情報を取得するためのクラス
 * 
 */
public class ServerData {
	/**
	 * Each private builder puts one of the data codes (or STR_MESSAGE) into slot IDX_DATA_CD,
	 * which selects the kind of request the server answers.
	 */
	private static final String STR_APP = "Gbase";
	private static final String STR_DATA_CD = "SS001";
	private static final String STR_DATA_CD_INF = "SS011";
	private static final String STR_DATA_CD_HLE = "SS021";
	private static final String STR_MESSAGE = "M001";
	private static final String STR_DATA_VAR = "001";
	private static final String RECV_DATA = "G001";

	/**
	 * getHoleData also writes at IDX_VALUE offsets 0, 2, 3, 5 and 6 (slots 5, 7, 8, 10 and 11),
	 * reusing positions that the search request gives to page and prefix.
	 */
	private static final int IDX_APP = 0;
	private static final int IDX_DATA_CD = 1;
	private static final int IDX_DATA_VAR = 2;
	private static final int IDX_MODE = 4;
	private static final int IDX_VALUE = 5;
	private static final int IDX_LIMIT = 6;
	private static final int IDX_PAGE = 7;
	private static final int IDX_PREFIX = 9;

	/**
	 * Base address used whenever no ConnectURL preference is stored.
	 */
	public static final String NEW_URL = "http://www.golfdata.example";

	private Context moCon = null;
	
	/**
	 * コンストラクタ
	 * @param con
	 */
	public ServerData(Context con){
		moCon = con;
	}

	/**
	 * CCの情報を取得する
	 * @param sClubCode
	 * @param sCourseNo
	 * @param sTeeColor
	 * @param sSex
	 * @param sNine
	 * @return ホール情報
	 */
	public CCDataResult getCCData(String sClubCode, String sCourseNo, String sTeeColor, String sSex,String sNine){
		CTrn trn = getHoleData(sClubCode, sCourseNo, sTeeColor, sSex, sNine);
		CCDataResult result = new CCDataResult();
		String[] ss;
		
		if(trn.sError.length() != 0){
			result.sErr = trn.sError;
			return result;
		}
		int iOffset = 0;

		// Hole records arrive in blocks of 50 slots, and each non-empty slot is a comma line of
		// hole number, handicap, yards and par.
		result.miHoleData = new ArrayList<ArrayList<HoleDataResult>>();
		
		while(true){
			// The loop ends once the offset passes the reply's slot count, for example after
			// offsets 0 and 50 when the count is 100.
			if(trn.getCount() <= iOffset){
				break;
			}
			ArrayList<HoleDataResult> items = new ArrayList<HoleDataResult>();
			for(int i = 0;i < 50;i++){
				String sItem = trn.getData(iOffset + i).trim();
				// A block stops at its first empty slot; if slots 0 to 17 are filled, that block
				// holds 18 holes and the next read starts at slot 50.
				if(sItem.length() == 0){
					break;
				}

				ss = sItem.split(",");
				HoleDataResult item = new HoleDataResult();
				// Missing trailing fields keep their default of 0, and text that is not a number
				// also becomes 0 through getIntData.
				if(ss.length >0){
					item.miHoleNo = getIntData(ss[0]);
				}
				if(ss.length >1){
					item.miHDCP   = getIntData(ss[1]);
				}
				if(ss.length >2){
					item.miYard   = getIntData(ss[2]);
				}
				if(ss.length >3){
					item.miPar    = getIntData(ss[3]);
				}
				items.add(item);
			}
			
			// Blocks with no holes are left out, so list indexes count only the non-empty blocks.
			if(items.size() != 0){
				result.miHoleData.add(items);
			}
			iOffset += 50;
		}
		
		return result;
	}

	/**
	 * 値変換
	 * @param sValue
	 * @return 数値
	 */
	private Integer getIntData(String sValue){
		try{
			// Any text that cannot be parsed, such as "" or "12a", yields 0 instead of throwing.
			return Integer.parseInt(sValue);
		}catch(Exception e){
			return 0;
		}
	}

	/**
	 * 初期の情報を取得する
	 * @return 初期情報
	 */
	public InitialMessageData getInitial(){
		CTrn trn = getInitialMessage();
		
		InitialMessageData result = new InitialMessageData();
		
		if(trn.sError.length() != 0){
			result.sErr = trn.sError;
			return result;
		}
		// Slot 0 holds the message code, and slots 1 and 2 hold comma lists; an empty list leaves
		// its array null.
		result.messageCode = trn.getData(0);
		String sValue;
		sValue = trn.getData(1);
		if(sValue != null){
			if(sValue.length() != 0){
				result.packageName = sValue.split(",");
			}
		}
		sValue = trn.getData(2);
		if(sValue != null){
			if(sValue.length() != 0){
				result.url = sValue.split(",");
			}
		}
			
		return result;
	}
	
	/**
	 * コースリストを検索する
	 * @param sCCNo クラブコード
	 * @return コース情報
	 */
	public CourseListResult searchCourseList(String sCCNo){
		CTrn trn = searchCCInfomation(sCCNo);
		
		CourseListResult result = new CourseListResult();
		
		if(trn.sError.length() != 0){
			result.sErr = trn.sError;
			return result;
		}
		CStringArray sCouseIDs   = new CStringArray();
		CStringArray sCouseNames = new CStringArray();
		CStringArray sStartHoleNo = new CStringArray();
		
		// Slots 0 to 49 hold course IDs, 50 to 99 course names and 100 to 149 start hole numbers,
		// and reading stops at the first empty ID.
		for(int i = 0;i < 50;i++){
			if(trn.getData(i).length() == 0){
				break;
			}
			sCouseIDs.setData(  i,trn.getData(i));
			sCouseNames.setData(i,trn.getData(i+50));
			sStartHoleNo.setData(i,trn.getData(i+100));
		}
		
		// Each array is created only when at least one value was read, so it stays null for an
		// empty reply.
		if(sCouseIDs.getCount() != 0){
			result.msCouseID = new String[sCouseIDs.getCount()];
		}
		
		if(sCouseNames.getCount() != 0){
			result.msCouseName = new String[sCouseNames.getCount()];
		}
		
		if(sStartHoleNo.getCount() != 0){
			result.msStartHoleNo = new int[sStartHoleNo.getCount()];
		}		
		for(int i = 0;i < 50;i++){
			if(sCouseIDs.getData(i).length() != 0){
				result.msCouseID[i] = sCouseIDs.getData(i);
			}
			if(sCouseNames.getData(i).length() != 0){
				result.msCouseName[i] = sCouseNames.getData(i);
			}
			if(sStartHoleNo.getData(i).length() != 0){
				result.msStartHoleNo[i] = Integer.parseInt(sStartHoleNo.getData(i));
			}
		}
		
		// The per-course tee arrays get one entry per course name, indexed the same way as
		// msCouseName.
		result.msTeeID   = new String[sCouseNames.getCount()][];
		result.msTeeName = new String[sCouseNames.getCount()][];
		result.msHoles   = new String[sCouseNames.getCount()][];
		result.msYards   = new String[sCouseNames.getCount()][];
		result.msPars    = new String[sCouseNames.getCount()][];
		// From slot 150 onward, tee records take 6 slots each: course number, tee ID, tee name,
		// holes, yards and pars.
		int iOffset = 150;
		
		String sCno   = trn.getData(iOffset);
		String sTeeID   = "";
		String sTeeName = "";
		String sHoles = "";
		String sYards = "";
		String sPars  = "";
		int ix = 0;
		
		for(;;){
			String sbanK = trn.getData(iOffset + 0);
			// This exit is reached only when the very first tee record is empty; later records
			// always leave sTeeID non-empty.
			if(sbanK.length() == 0 && sTeeID.length() == 0){
				break;
			}
			// Consecutive records with the same course number are joined into tab-separated
			// strings for one course.
			if(sbanK.equals(sCno)){
				sTeeID   = sTeeID   + trn.getData(iOffset + 1) + "\t";
				sTeeName = sTeeName + trn.getData(iOffset + 2) + "\t";
				sHoles   = sHoles   + trn.getData(iOffset + 3) + "\t";
				sYards   = sYards   + trn.getData(iOffset + 4) + "\t";
				sPars    = sPars    + trn.getData(iOffset + 5) + "\t";
			}else{
				result.msTeeID[ix]   = sTeeID.split("\t");
				result.msTeeName[ix] = sTeeName.split("\t");
				result.msHoles[ix]   = sHoles.split("\t");
				result.msYards[ix]   = sYards.split("\t");
				result.msPars[ix]    = sPars.split("\t");
				
				if(sbanK.length() == 0){
					break;
				}
				ix++;
				sTeeID   = "";
				sTeeName = "";
				sHoles   = "";
				sYards   = "";
				sPars    = "";
				
				sCno   = sbanK;
				sTeeID   = sTeeID   + trn.getData(iOffset + 1) + "\t";
				sTeeName = sTeeName + trn.getData(iOffset + 2) + "\t";
				sHoles   = sHoles   + trn.getData(iOffset + 3) + "\t";
				sYards   = sYards   + trn.getData(iOffset + 4) + "\t";
				sPars    = sPars    + trn.getData(iOffset + 5) + "\t";
			}
			iOffset += 6;
		}
		return result;
	}

	/**
	 * カントリークラブを検索する
	 * @param sMode 検索モード (4:検索文字列をそのまま使用）
	 * @param sValue 検索文字列
	 * @param iPage カレントページ
	 * @param iLimit １ページ分の件数 
	 * @return 検索結果
	 */
	public SearchCCResult searchCC(int sMode, String sValue,int iPage,int iLimit){
		CTrn trn = searchCountryClub(sMode, sValue,iPage,iLimit);
		
		SearchCCResult result = new SearchCCResult();
		
		if(trn.sError.length() != 0){
			result.sErr = trn.sError;
			return result;
		}
		
		// An empty first slot is reported as a request error even when sError is empty.
		if(trn.getData(0).length() == 0){
			result.sErr = "HTTP request error.";
			return result;
		}
		
		result.iMode = sMode;
		result.sSearchString = sValue;

		// Slots 0 to 3 hold the maximum page, current page, page size and total count.
		result.iMaxPage = Integer.parseInt(trn.getData(0));
		result.iPage    = Integer.parseInt(trn.getData(1));
		result.iLimit   = Integer.parseInt(trn.getData(2));
		result.iCount   = Integer.parseInt(trn.getData(3));
		
		// A total of 0 returns with items still null.
		if(result.iCount == 0){
			return result;
		}
		result.items = new ArrayList<CCListItem>();
		// Club records start at slot 8 and take 5 slots each: code, name, postal code, address and
		// phone. With 18 slots, records are read at 8 and 13.
		for(int i = 8;i < trn.getCount();i += 5){
			CCListItem item = new CCListItem(moCon);
			item.setClubCode(trn.getData(i));
			item.setClubName(trn.getData(i + 1));
			item.setZipCode(trn.getData(i + 2));
			item.setAddress(trn.getData(i + 3));
			item.setPhoneNo(trn.getData(i + 4));
			result.items.add(item);
		}
		return result;
	}
	
	/**
	 * ホール情報を取得する
	 * @param sClubCode
	 * @param sCourseNo
	 * @param sTeeColor
	 * @param sSex
	 * @param sNine
	 * @return ホール情報
	 */
	private CTrn getHoleData(String sClubCode,String sCourseNo,String sTeeColor,String sSex,String sNine){
		
		CTrn trn = new CTrn(moCon);
		trn.setData(  IDX_APP     ,STR_APP);
		trn.setData(  IDX_DATA_CD ,STR_DATA_CD_HLE);
		trn.setData(  IDX_DATA_VAR ,STR_DATA_VAR);
		
		trn.setData(    IDX_VALUE ,sClubCode);
		trn.setData(    IDX_VALUE + 2 ,sCourseNo);
		trn.setData(    IDX_VALUE + 3 ,sTeeColor);
		trn.setData(    IDX_VALUE + 5 ,sSex);
		trn.setData(    IDX_VALUE + 6 ,sNine);
		trn.DataReader(getSystemUrl());
		
		if(trn.sError.length() != 0){
			return trn;
		}
		
		return trn;
	}

	/**
	 * 初期メッセージ情報を取得する
	 * @return トランザクション情報
	 */
	private CTrn getInitialMessage(){
		
		CTrn trn = new CTrn(moCon);
		trn.setData(  IDX_APP     ,STR_APP);
		trn.setData(  IDX_DATA_CD ,STR_MESSAGE);
		trn.setData(  IDX_DATA_VAR ,STR_DATA_VAR);
		trn.DataReader(getSystemUrl());
		
		if(trn.sError.length() != 0){
			return trn;
		}
		return trn;
	}

	/**
	 * カントリークラブ情報を取得する
	 * @param sClubCode クラブコード
	 * @return サーバレスポンス結果
	 */
	private CTrn searchCCInfomation(String sClubCode){
		
		CTrn trn = new CTrn(moCon);
		trn.setData(  IDX_APP     ,STR_APP);
		trn.setData(  IDX_DATA_CD ,STR_DATA_CD_INF);
		trn.setData(  IDX_DATA_VAR ,STR_DATA_VAR);
		trn.setData(    IDX_VALUE ,sClubCode);
		trn.DataReader(getSystemUrl());
		
		if(trn.sError.length() != 0){
			return trn;
		}
		
		return trn;
	}

	/**
	 * カントリークラブ検索
	 * @param iSrcType 検索タイプ (4:検索文字列をそのまま使用）
	 * @param sValue 検索文字列
	 * @param iPage 表示ページ
	 * @param iLimit １ページ分の件数
	 * @return サーバレスポンス結果
	 */
	private CTrn searchCountryClub(int iSrcType,String sValue,int iPage,int iLimit){
		CTrn sts = new CTrn(moCon);
		sts.setData(  IDX_APP     ,STR_APP);
		sts.setData(  IDX_DATA_CD ,STR_DATA_CD);
		sts.setData(  IDX_DATA_VAR ,STR_DATA_VAR);
		sts.setData(  IDX_MODE ,""+iSrcType);
		// The prefix slot is marked TEST- on a test device and USER- otherwise.
		if(Admob.isTestDevice(moCon)){
			sts.setData(  IDX_PREFIX ,"TEST-");
		}else{
			sts.setData(  IDX_PREFIX ,"USER-");
		}
		// Mode 4 sends the text as given, and every other mode sends a LIKE pattern built from it.
		if(iSrcType == 4){
			sts.setData(IDX_VALUE, sValue);
		}else{
			sts.setData(IDX_VALUE, getLikeString(iSrcType,sValue));
		}
		sts.setData(  IDX_LIMIT,""+ iLimit);
		sts.setData(  IDX_PAGE ,""+iPage);
		sts.DataReader(getSystemUrl());
		
		if(sts.sError.length() != 0){
			return sts;
		}
		// These two calls are made only after a reply without error.
		sts.setPhoneId();
		sts.setUserId();
		return sts;
	}
	
	/**
	 * LIKE文字列を生成する
	 * @param iType 検索タイプ (2,3:全角変換 それ以外:半角変換)
	 * @param sValue 変換前文字列
	 * @return 変換後 (%A%B%C%)
	 */
	private static String getLikeString(int iType,String sValue){
		String sSQL = "";
		// Removes ASCII spaces, ideographic spaces (U+3000), carriage returns and line feeds
		// before building the pattern.
		sValue = sValue.replace(" ", "");
		sValue = sValue.replace("\u3000","");
		sValue = sValue.replace("\r","");
		sValue = sValue.replace("\n","");

		// Width conversion applies only when the default locale's language is Japanese.
		if(Locale.JAPANESE.getLanguage().equals(Locale.getDefault().getLanguage())){
			if(iType == 2 || iType == 3){
				sValue = JPString.toBig(sValue);
			}else{
				sValue = JPString.toSmall(sValue);
			}
		}
		
		// Input that is empty after stripping returns "" rather than a bare "%%".
		if(sValue.length() == 0){
			return "";
		}
		int i = 0;
		// A % goes between every character and the ends are wrapped, so "ab c" becomes "abc" and
		// then "%a%b%c%".
		for(;;){
			if(sValue.length() <= i){
				break;
			}
			if(sSQL.length() != 0){
				sSQL = sSQL + "%";
			}
			sSQL = sSQL + sValue.substring(i,i + 1);
			i++;
		}
		
		return "%" + sSQL + "%";
	}
	
	/**
	 * SystemURLを取得する
	 * @return url
	 */
	private String getSystemUrl(){
		// A stored ConnectURL replaces the base address, and the Debug flag chooses the "d" script
		// instead of the normal one.
		SharedPreferences prefs =  moCon.getSharedPreferences("Golttona", Context.MODE_PRIVATE);
		String url = prefs.getString("ConnectURL", "");
		boolean isDebug = prefs.getBoolean("Debug", false);

		if(url.length() == 0){
			if(isDebug){
				return NEW_URL + "/golfine/cgi/android203d.cgi";
			}else{
				return NEW_URL + "/golfine/cgi/android203.cgi";
			}
		}else{
			if(isDebug){
				return url + "/golfine/cgi/android203d.cgi";
			}else{
				return url + "/golfine/cgi/android203.cgi";
			}
		}
	}
}
