/*
 * Holds display and filter settings with fixed defaults set in the constructor, plus the Context
 * they were created with; clone copies every field into a new instance sharing that Context.
 */
package golf.score;

import android.content.Context;

public final class Settings2 {
	public int gameType,scoreFormat,columns,rows,offsetX,offsetY;
	public int padding,margin,filterMode,displayMode;
	public int pageIndex,pageSize,sortOrder;
	public int maxItems,limit,minScore,maxScore,itemCount;
	public String title,label;
	public boolean enabled,showHints;
	public Settings2(Context context) {
		this.context = context;
		pageIndex = 0;
		pageSize = 0;					// ﾍﾟｰｼﾞあたりの件数
		sortOrder = 1;
		filterMode = 0;					// 絞込み方法
		displayMode = 1;				// 表示ﾓｰﾄﾞ
		gameType = 0;					// ｹﾞｰﾑﾀｲﾌﾟ
		scoreFormat = 0;
		title = "";
		itemCount = 0;					// 該当 item 数
		maxItems = 5;
		limit = 5;
		enabled = false;
		minScore = 5;
		maxScore = 5;
		columns = 5;
		rows = 5;
		offsetX=0;
		offsetY=0;
		padding=5;
		margin=5;
		showHints=false;
		label = "";
	}
    /**
     * The copy shares the same context and String references, and later changes to its int and
     * boolean fields do not affect this instance.
     */
    public Settings2 clone() {
        Settings2 copy = new Settings2(context);
        copy.pageIndex = pageIndex;
        copy.pageSize = pageSize;
        copy.sortOrder = sortOrder;
        copy.filterMode = filterMode;
        copy.displayMode = displayMode;
        copy.gameType = gameType;
        copy.scoreFormat = scoreFormat;
        copy.title = title;
        copy.itemCount = itemCount;
        copy.maxItems = maxItems;
        copy.limit = limit;
        copy.enabled = enabled;
        copy.minScore = minScore;
        copy.maxScore = maxScore;
        copy.columns = columns;
        copy.rows = rows;
        copy.offsetX = offsetX;
        copy.offsetY = offsetY;
        copy.padding = padding;
        copy.margin = margin;
        copy.showHints = showHints;
        copy.label = label;
        return copy;
    }

    // 正当なゲームタイプだけ受け入れ、それ以外は 0 にする
	public void setGameType(int type) {
		// For example 25 stores 0 while 20 is kept as given; 0 is also the value the constructor
		// sets.
		switch (type) {
		case 10:
		case 20:
		case 30:
		case 40:
		case 90:
			gameType = type;
			break;
		default:
			gameType = 0;
		}
	}
	public final Context context;
}
