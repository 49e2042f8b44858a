/*
 * Keeps one round for four players: course data in event, the play date, a MilaTia score book per
 * player and the scoring settings. It turns these into per-player results for several scoring
 * modes. The constructor builds every book with two groups of nine ScoreCell entries and six
 * OpponentFlags. A hole is reached either by (group, hole) or by a flat index that getHoleScore
 * resolves. computeScore is the main entry: it picks a helper by mode, treats -9999 as no result
 * and scales by the mode's style factor. Team styles 1 to 3 read per-hole ranks that rankPlayers
 * writes into each cell's bonus, so rankPlayers must run first.
 */
package golf.score;

import android.content.Context;

import app.appset.DatabaseFiles;

import handicap.HandicapRule;

import com.fenvelor.golttonaF.R;
import com.google.android.gms.internal.ads.a6_2;
import com.google.android.gms.internal.ads.w3_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import util.StringBuilders;

public final class Scorecard2 {
    public final Context context;

    public final a6_2 event = new a6_2();
    /**
     * The list is raw, so every read goes through the cast in getPlayer. pairDifference and
     * computeScore mode 5 read players 0 to 3 directly, so the list must hold four books.
     */
    public final ArrayList players; //MilaTia のリスト（常に4人固定）
    public String comment;
    public String summary;

    /**
     * month is 1-based (January = 1), unlike Calendar.MONTH; toTimeMillis subtracts one when it
     * converts back.
     */
    public int year, month, day; // プレー日

    // 設定
    public final int[] stablefordPoints = {5, 0, 0, 0, 5, 5, 0, 0, 0, 0};
    /**
     * Per-mode multipliers that getStyleFactor applies at the end of computeScore. Its length of
     * six also sets how many OpponentFlags each player gets.
     */
    public final float[] styleFactors = {1f, 1f, 1f, 1f, 1f, 1f};
    /**
     * One entry per segment in pointsAgainst: 0 compares sumBefore totals, and any other value
     * compares hole-by-hole match results.
     */
    public final int[] pointModes = {0, 0, 0};
    /**
     * Points for winning each pointsAgainst segment, so a player who wins all three with these
     * values gets 10 + 5 + 5 = 20.
     */
    public final int[] pointWeights = {10, 5, 5};
    /**
     * lookupStrokes turns a score relative to par into points from this table, read at index
     * relative - strokeOffset. With offset -3, three under reads 8, par reads 0 and one over reads
     * -1.
     */
    public final int[] strokeAllowances = {8, 5, 2, 0, -1, -3, -3};
    public final int strokeOffset = -3;
    /**
     * A per-instance copy of strokeAllowances made in the constructor. lookupStrokes reads only
     * this copy, so later writes to strokeAllowances do not reach it.
     */
    public final int[] strokeTable;
    public final boolean[] enabled = new boolean[6 + 1];
    public final w3_2 handicapSettings;
    /**
     * 0 means no team style: computeScore mode 4 then yields no result and hasStyle's case 1 is
     * false. Styles 1 to 3 pair players by their per-hole rank, and 4 to 6 use fixed pairings.
     */
    public int selectedStyle = 0;
    /**
     * When true, pairDifference may reverse the digit order of a team's number, depending on
     * whether the other team has a player under par.
     */
    public boolean adjustedScoring = false;
    /**
     * Points per finishing marker in getPlacementPoints: marker 0 earns 5, down to marker 4
     * earning 1. The initial marker of -1 earns nothing.
     */
    public final int[] placePoints = {5, 4, 3, 2, 1};

    /**
     * Uses locale grouping and exactly three decimals, e.g. 1234.5 becomes 1,234.500 in an English
     * locale.
     */
    public static String formatScore(double score) {
        return String.format(Locale.getDefault(), "%,.03f", score);
    }

    /**
     * Casts from the raw list. An index outside the list throws IndexOutOfBoundsException, which
     * relativeStrokeTotal catches.
     */
    public MilaTia getPlayer(int player) {
        return (MilaTia) players.get(player);
    }

    public a6_2 getEvent() {
        return event;
    }

    /**
     * Turns a flat hole index into (group, hole) by subtracting each group's size in turn. With
     * two groups of nine, hole 12 skips group 0 and gives group 1, hole 3. Returns null when the
     * index runs past the last group; callers check for that.
     */
    public ScoreCell getHoleScore(int player, int hole) {
        int count = getPlayer(player).groups.size();
        for (int group = 0; group < count; group++) {
            int size = getPlayer(player).getGroupSize(group);
            if (hole < size) return getPlayer(player).getCell(group, hole);
            hole -= size;
        }
        return null;
    }

    /**
     * Resets the rank kept in bonus for flat holes 1 up to event.e() minus one, the range
     * rankPlayers fills. Hole 0 keeps its bonus because it seeds the ranking chain.
     */
    public void clearRanks() {
        int nHole = event.e();
        for (int h = 1; h < nHole; h++) {
            for (int p = 0; p < players.size(); p++) {
                ScoreCell c = getHoleScore(p, h);
                if (c != null) c.bonus = 0;
            }
        }
    }

    /**
     * Puts the stored play date together with the given hour and minute in the default time zone.
     * Seconds and milliseconds keep the current moment's values, because Calendar.getInstance
     * starts from now.
     */
    public long toTimeMillis(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar.getTimeInMillis();
    }

    public boolean hasStyle(int style, int player) {
        int index;

        // The style is mapped through StringBuilders.ordinal first. Cases 2 to 5 ask the book's
        // hasSelection with indices 0, 1, 3 and 2 in that order, and any other value gives false.
        switch (StringBuilders.ordinal(style)) {
            case 0:
                return getPlayer(player).finished;

            case 1:
                return selectedStyle != 0;

            case 2:
                index = 0;
                return getPlayer(player).hasSelection(index);

            case 3:
                index = 1;
                return getPlayer(player).hasSelection(index);

            case 4:
                index = 3;
                return getPlayer(player).hasSelection(index);

            case 5:
                index = 2;
                return getPlayer(player).hasSelection(index);

            default:
                return false;
        }
    }

    /**
     * Asks hasStyle for styles 1 to 6 in a fixed order and joins the matching names. The delimiter
     * goes only between names, so a player with no style gets an empty string.
     */
    public String getStyleNames(int player) {
        String delim = context.getString(R.string.delimitter_dot);
        String s = "";

        if (hasStyle(1, player)) {
            s += context.getString(R.string.olympic);
        }
        if (hasStyle(2, player)) {
            if (s.length() != 0) s = s.concat(delim);
            s += context.getString(R.string.action_game_style_las_vegas);
        }
        if (hasStyle(3, player)) {
            if (s.length() != 0) s = s.concat(delim);
            s += context.getString(R.string.action_game_style_stroke);
        }
        if (hasStyle(4, player)) {
            if (s.length() != 0) s = s.concat(delim);
            s += context.getString(R.string.action_game_style_match);
        }
        if (hasStyle(5, player)) {
            if (s.length() != 0) s = s.concat(delim);
            s += context.getString(R.string.action_game_style_stableford);
        }
        if (hasStyle(6, player)) {
            if (s.length() != 0) s = s.concat(delim);
            s += context.getString(R.string.action_game_style_nassau);
        }
        return s;
    }

    public Scorecard2(Context context) {
        this.context = context;
        Calendar calendar = Calendar.getInstance();

        // イベント属性
        event.v = context.getString(R.string.init_cc_name);
        event.w = "";
        event.x = "";
        event.y = "";

        ArrayList holes = new ArrayList();

        // Two Scorecard objects, made with 1 and 10, become the list stored in event.z.
        holes.add(new Scorecard(1));
        holes.add(new Scorecard(10));

        event.z = holes;

        // 日付
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // オプション設定
        strokeTable = strokeAllowances.clone();
        Arrays.fill(enabled, false);

        // プレーヤー
        players = new ArrayList();
        // Fixed at four. The OpponentFlags arrays of size 4 and the direct reads of players 0 to 3
        // rely on this count.
        final int nPlayer = 4;

        for (int i = 0; i < nPlayer; i++) {
            int flagCount = styleFactors.length;
            MilaTia book = new MilaTia();
            book.finished = false;
            book.owner = this;
            book.name = "";
            book.handicapIndex = 0.0;
            // sumMatchScores uses holeCount as the opponent index. The value -1 makes compareHole
            // return -9999, so no match hole counts until it is set.
            book.holeCount = -1;
            book.groups = new ArrayList();
            // Two groups of nine cells make 18 holes. getHoleScore and the per-group helpers read
            // group sizes from these lists rather than assuming nine.
            for (int g = 0; g < 2; g++) {
                ScoreGroup group = new ScoreGroup();
                group.cells = new ArrayList();
                for (int h = 0; h < 9; h++) {
                    ScoreCell cell = new ScoreCell();
                    // strokes 0 marks an unscored hole, which the helpers skip. relative and
                    // marker start at -1, so getPlacementPoints and the win/loss counters ignore
                    // the cell.
                    cell.strokes = 0;
                    cell.relative = -1;
                    cell.bonus = 0;
                    cell.marker = -1;
                    cell.extra = 0;
                    group.cells.add(cell);
                }
                book.groups.add(group);
            }
            book.flags = new ArrayList();
            // One OpponentFlags per style factor, six in all. Each marks which of the four players
            // this player is matched against, and getHoleFlags(0 to 3) picks the set a mode uses.
            for (int f = 0; f < flagCount; f++) {
                OpponentFlags flags = new OpponentFlags();
                flags.selected = new boolean[4];
                for (int o = 0; o < flags.selected.length; o++) {
                    flags.selected[o] = false;
                }
                book.flags.add(flags);
            }
            players.add(book);
        }

        // プレーヤー名
        ((MilaTia) players.get(0)).setName(context.getString(R.string.init_Player_name_1));
        ((MilaTia) players.get(1)).setName(context.getString(R.string.init_Player_name_2));
        ((MilaTia) players.get(2)).setName(context.getString(R.string.init_Player_name_3));
        ((MilaTia) players.get(3)).setName(context.getString(R.string.init_Player_name_4));

        comment = "";
        summary = "";

        final w3_2 s = new w3_2();
        s.y = null;
        s.u = 0;
        s.v = 0;
        s.w = 0;
        s.x = 0;

        // The handicap settings start zeroed, then y receives the short handicap name array from
        // resources.
        s.y = context.getResources().getStringArray(R.array.array_hdcp_short_name);
        handicapSettings = s;
    }

    /**
     * Joins non-empty names with ", ", each followed by sumBefore(0) in parentheses. Full-width
     * spaces in names become ASCII spaces first. Names A and B with sums 40 and 45 give "A(40),
     * B(45)". Players with empty names are left out.
     */
    public String getPlayerSummary() {
        StringBuilder summary = new StringBuilder();

        for (int p = 0, m = players.size(); p < m; p++) {
            MilaTia player = getPlayer(p);
            String name = player.name.replace('　', ' ');
            if (name.length() != 0) name = name.concat("(" + player.sumBefore(0) + ")");
            if (name.length() != 0) {
                if (summary.length() != 0) summary.append(", ");
                summary.append(name);
            }
        }
        return summary.toString();
    }

    /**
     * Returns 0 for a scratch player or when files.rule is null. Otherwise it takes the rule's
     * value for this player and applies the settings read through files.scorecard.
     */
    public double getAdjustedHandicap(int player) {
        DatabaseFiles files = new DatabaseFiles(this);
        if (!getPlayer(player).isScratch()) {
            HandicapRule rule = (HandicapRule) files.rule;
            if (rule != null) {
                double handicap = rule.calculate(player);
                w3_2 settings = ((Scorecard2) files.scorecard).handicapSettings;
                // A non-zero v caps the handicap, e.g. a rule value of 22.4 with v = 18 gives 18.
                // A zero v leaves it uncapped.
                int limit = settings.v;
                if (limit != 0) {
                    double max = limit;
                    if (handicap > max) handicap = max;
                }
                // A negative handicap is returned only when x is 0; otherwise the method falls
                // through to 0.
                if (settings.x == 0 || !(handicap < 0.0)) {
                    return handicap;
                }
            }
        }
        return 0.0;
    }

    /**
     * Indices outside 0 to 5, including negative ones, fall back to a factor of 1 instead of
     * throwing.
     */
    public float getStyleFactor(int style) {
        try {
            return styleFactors[style];
        } catch (IndexOutOfBoundsException e) {
            return 1f;
        }
    }

    /**
     * Gives 0 until the player is finished. It then adds, for every cell, placePoints for the
     * marker (negative markers add nothing) plus the cell's extra. Markers 0 and 2 with no extras
     * give 5 + 3 = 8.
     */
    public int getPlacementPoints(int player) {
        if (!getPlayer(player).finished) return 0;

        int points = 0;
        int groups = getPlayer(player).groups.size();
        for (int g = 0; g < groups; g++) {
            int size = getPlayer(player).getGroupSize(g);
            for (int h = 0; h < size; h++) {
                ScoreCell cell = getPlayer(player).getCell(g, h);
                if (cell.marker >= 0) points += placePoints[cell.marker];
                points += cell.extra;
            }
        }
        return points;
    }

    /**
     * Relative scores below the table clamp to the first entry, and those past its end clamp to
     * the last. With offset -3, four under reads 8, one over reads index 4 (-1), and three or more
     * over reads -3.
     */
    public int lookupStrokes(int index) {
        index -= strokeOffset;
        if (index < 0) return strokeTable[0];

        try {
            return strokeTable[index];
        } catch (IndexOutOfBoundsException e) {
            return strokeTable[strokeTable.length - 1];
        }
    }

    /**
     * Team A is map[0] with map[1], and team B is map[2] with map[3]. Each team's scores become a
     * two-digit number, normally low score as tens and high as units. Any unscored player gives
     * -9999. Scores above 9 are capped so each digit stays one digit. Example: A scores 4 and 5
     * (45), B scores 3 and 6 (36); a player on A gets 36 - 45 = -9.
     */
    public int pairDifference(int player, int group, int hole, int[] map) {
        int[] score = new int[4];
        score[0] = getPlayer(0).getCell(group, hole).strokes;
        score[1] = getPlayer(1).getCell(group, hole).strokes;
        score[2] = getPlayer(2).getCell(group, hole).strokes;
        score[3] = getPlayer(3).getCell(group, hole).strokes;

        for (int i = 0; i < 4; i++) {
            if (score[i] <= 0) {
                return -9999;
            }
            if (score[i] > 9) {
                score[i] = 9;
            }
        }

        int[] team = {0, 0};
        boolean[] swapped = {false, false};

        // With adjustedScoring and a par above 0, a team with a player under par reverses the
        // other team's number so the high score becomes tens. Example at par 4: A scores 3 and 5,
        // B scores 4 and 6, so B becomes 64 instead of 46, and A's player gets 64 - 35 = 29.
        if (adjustedScoring) {
            int par = event.g(group, hole).par;
            if (par > 0) {
                if ((score[map[0]] - par < 0) || (score[map[1]] - par < 0)) {
                    swapped[0] = true;
                }

                if ((score[map[2]] - par < 0) || (score[map[3]] - par < 0)) {
                    swapped[1] = true;
                }
                if (swapped[0] && swapped[1]) { // 両チームに該当する場合はスワップなし
                    swapped[0] = false;
                    swapped[1] = false;
                }
            }
        }

        boolean swap = false;
        // The player's team sets the sign, so a positive result always means the player's team
        // made the smaller number. An index not in map[2] or map[3] counts as team A.
        if (player == map[2] || player == map[3]) {
            swap = true;
        }
        if (score[map[0]] > score[map[1]]) {
            if (swapped[1]) {
                team[0] = score[map[0]] * 10 + score[map[1]];
            } else {
                team[0] = score[map[1]] * 10 + score[map[0]];
            }
        } else {
            if (swapped[1]) {
                team[0] = score[map[1]] * 10 + score[map[0]];
            } else {
                team[0] = score[map[0]] * 10 + score[map[1]];
            }
        }
        if (score[map[2]] > score[map[3]]) {
            if (swapped[0]) {
                team[1] = score[map[2]] * 10 + score[map[3]];
            } else {
                team[1] = score[map[3]] * 10 + score[map[2]];
            }
        } else {
            if (swapped[0]) {
                team[1] = score[map[3]] * 10 + score[map[2]];
            } else {
                team[1] = score[map[2]] * 10 + score[map[3]];
            }
        }
        if (!swap) {
            return team[1] - team[0];
        } else {
            return team[0] - team[1];
        }
    }

    /**
     * For each flat hole from 1 up, ranks players by the previous hole's strokes * 10 + bonus. It
     * stores the rank in the hole's bonus: 1 for the lowest, and ties share the better rank.
     * Example: 41, 52, 43 and 64 give ranks 1, 3, 2 and 4.
     */
    public void rankPlayers() {
        int holes = event.e();
        for (int h = 1; h < holes; h++) {
            for (int p = 0; p < players.size(); p++) {
                boolean ready = true;
                // Nothing is ranked until every player's first cell has a non-zero bonus to seed
                // the chain.
                for (int q = 0; q < players.size(); q++) {
                    if (getPlayer(q).getCell(0, 0).bonus == 0) {
                        ready = false;
                    }
                }
                if (!ready) return;
            }

            int[] total = new int[players.size()];
            for (int p = 0; p < total.length; p++) {
                ScoreCell prev = getHoleScore(p, h - 1);
                // A missing previous cell leaves 0 here, and the zero check below then ends the
                // pass.
                if (prev != null) total[p] = prev.strokes * 10 + prev.bonus;
            }
            for (int p = 0; p < total.length; p++) {
                if (total[p] == 0) return;
            }

            for (int p = 0; p < total.length; p++) {
                int ranking = 1;
                for (int q = 0; q < total.length; q++) {
                    if (p == q) continue;
                    if (total[p] > total[q]) ranking++;
                }
                ScoreCell cell = getHoleScore(p, h);
                if (cell != null) cell.bonus = ranking;
            }
        }
    }

    /**
     * Adds compareHole results (+1, 0 or -1) against the player in holeCount and skips holes
     * without a result. ngroup 0 counts every group. ngroup n counts only group n-1, though the
     * earlier groups still run to build the running margin.
     */
    public int sumMatchScores(int player, int ngroup) {
        MilaTia select = getPlayer(player);

        int group, hole;
        int ngroups = (ngroup == 0) ? select.groups.size() : ngroup;
        int opponent = select.holeCount;
        int ntotal = select.countCells();
        int total = 0;
        int subtotal = 0;
        int holesBefore = 0;

        for (group = 0; group < ngroups; group++) {
            int holes = select.getGroupSize(group);
            for (hole = 0; hole < holes; hole++) {

                int diff = compareHole(player, opponent, group, hole);
                if (diff < -1) continue;

                // holes played plus the current lead
                int played = holesBefore + hole;
                // The check uses the margin before this hole is added. With 18 cells, 15 holes
                // played and 4 down, the sum is 19, so the rest of that group is skipped. break
                // leaves only this group's loop.
                int next = (subtotal < 0) ? played - subtotal : played + subtotal;
                if (next > ntotal) break;

                subtotal += diff;
                if (ngroup == 0 || ngroup - 1 == group) {
                    total += diff;
                }
            }
            holesBefore += holes;
        }
        return total;
    }

    /**
     * Returns 1 when first has fewer strokes after handicap strokes, 0 when level and -1 when
     * more. It returns -9999 when the opponent index is negative or either score is missing.
     * Example: 5 against 4 with first receiving a stroke becomes 4 against 4, a half.
     */
    public int compareHole(int first, int second, int group, int hole) {
        if (second < 0) {
            return -9999;
        }

        int firstStrokes = getPlayer(first).getCell(group, hole).strokes;
        if (firstStrokes <= 0) {
            return -9999;
        }

        int secondStrokes = getPlayer(second).getCell(group, hole).strokes;
        if (secondStrokes <= 0) {
            return -9999;
        }

        if (receivesStroke(first, second, group, hole)) {
            firstStrokes--;
        }
        if (receivesStroke(second, first, group, hole)) {
            secondStrokes--;
        }
        if (firstStrokes == secondStrokes) {
            return 0;
        } else if (firstStrokes < secondStrokes) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * A player gets at most one stroke per hole. It is given when their handicap index exceeds the
     * opponent's by at least the hole's handicap field. Example: 14.0 against 9.5 leaves 4.5, so
     * holes rated 1 to 4 qualify. Holes rated 0 or below never give a stroke.
     */
    public boolean receivesStroke(int player, int opponent, int group, int hole) {
        if (opponent < 0) {
            return false;
        }

        int holeHdcp = event.g(group, hole).handicap;
        if (holeHdcp <= 0) {
            return false;
        }

        double holesAllowed = getPlayer(player).handicapIndex -
                getPlayer(opponent).handicapIndex;
        if (holesAllowed <= 0) {
            return false;
        }

        return holeHdcp <= holesAllowed;
    }

    /**
     * group 0 or below adds the helper over every group, while group n uses group n-1. target goes
     * on to the helpers as a par filter, with 0 meaning every hole. Mode 4 ignores both and
     * returns netWinnings; unknown modes return 0.
     */
    public double scoreForMode(int player, int mode, int group, int target) {
        long total = 0L;
        switch (mode) {
            case 0:
                if (group <= 0) {
                    int groups = getPlayer(player).groups.size();
                    for (int g = 0; g < groups; g++) {
                        total += sumStrokesForStyle(player, g, target);
                    }
                } else {
                    total = sumStrokesForStyle(player, group - 1, target);
                }
                return total;

            case 1:
                if (group <= 0) {
                    int groups = getPlayer(player).groups.size();
                    for (int g = 0; g < groups; g++) {
                        total += countWonHoles(player, g, target);
                    }
                } else {
                    total = countWonHoles(player, group - 1, target);
                }
                return total;

            case 2:
                if (group <= 0) {
                    int groups = getPlayer(player).groups.size();
                    for (int g = 0; g < groups; g++) {
                        total += countHolesAtPar(player, g, target);
                    }
                } else {
                    total = countHolesAtPar(player, group - 1, target);
                }
                return total;

            case 3:
                if (group <= 0) {
                    int groups = getPlayer(player).groups.size();
                    for (int g = 0; g < groups; g++) {
                        total += sumWonPoints(player, g, target);
                    }
                } else {
                    total = sumWonPoints(player, group - 1, target);
                }
                return total;

            case 4:
                return netWinnings(player);

            case 5:
                if (group <= 0) {
                    int groups = getPlayer(player).groups.size();
                    for (int g = 0; g < groups; g++) {
                        total += countLostHoles(player, g, target);
                    }
                } else {
                    total = countLostHoles(player, group - 1, target);
                }
                return total;

            default:
                return 0.0;
        }
    }

    /**
     * A player whose book isCleared gets 0 before any mode runs. Every other result passes through
     * the -9999 check and the style factor below.
     */
    public double computeScore(int mode, int player) {
        if (getPlayer(player).isCleared()) {
            return 0.0;
        }
        double score;
        double sum;
        switch (mode) {
            case 0:
                // Adds, for each opponent flagged in set 0, that opponent's netWinnings minus this
                // player's. Own 3 against flagged players with 5 and 1 gives 2 + (-2) = 0.
                double mine = netWinnings(player);
                sum = 0f;
                for (int p = 0; p < players.size(); p++) {
                    if (p == player) continue;  // skip: self
                    if (!getPlayer(player).getHoleFlags(0).selected[p]) continue;  // skip: not selected
                    sum += netWinnings(p) - mine;
                }
                score = sum;
                break;

            // Adds headToHeadTotal over the other players, skipping those it returns -9999 for.
            case 1:
                sum = 0f;
                for (int p = 0; p < players.size(); p++) {
                    if (p == player) continue;
                    double t = headToHeadTotal(player, p);
                    if (t <= -9999) continue;
                    sum += t;
                }
                score = sum;
                break;

            // Adds pointsAgainst over every player index, leaving out entries marked -9999.
            case 2:
                sum = 0f;
                for (int p = 0; p < players.size(); p++) {
                    double hw = pointsAgainst(player, p);
                    if (hw <= -9999) continue;
                    sum += hw;
                }
                score = sum;
                break;

            // Adds relativeStrokeTotal over player indices, skipping -9999 entries.
            case 3:
                sum = 0f;
                for (int p = 0; p < players.size(); p++) {
                    int t = relativeStrokeTotal(player, p);
                    if (t == -9999) continue;
                    sum += t;
                }
                score = sum;
                break;

            // A finished player scores own placement points times (finished players - 1) minus
            // everyone else's points. With all four finished on 10, 6, 4 and 2, player 0 gets 10 *
            // 3 - 12 = 18, and the four results add up to 0. Players not finished, or outside 0 to
            // 3, get -9999.
            case 5:
                if (player < 0 || player > 3) {
                    score = -9999;
                } else if (getPlayer(player).finished) {
                    int end = 0;
                    int a[] = {getPlacementPoints(0), getPlacementPoints(1), getPlacementPoints(2), getPlacementPoints(3)};
                    for (int p = 0; p < a.length; p++) {
                        if (p == player) continue;
                        end += a[p];
                    }
                    int finished = 0;
                    for (int p = 0; p < players.size(); p++) {
                        if (getPlayer(p).finished) {
                            finished++;
                        }
                    }
                    score = a[player] * (finished - 1) - end;
                } else {
                    score = -9999;
                }
                break;

            case 4:
                // Team play needs a selected style and a player from 0 to 3. The sum then adds
                // pairDifference hole by hole in group order.
                if (selectedStyle == 0) {
                    score = -9999;
                    break;
                }
                if (player < 0 || player > 3) {
                    score = -9999;
                    break;
                }

                sum = 0f;
                int groups = getPlayer(player).groups.size();
                // an unscored hole stops the count, keeping the sum so far
                holes:
                for (int g = 0; g < groups; g++) {
                    int cells = getPlayer(player).getGroupSize(g);
                    for (int h = 0; h < cells; h++) {
                        int[] map;
                        int diff;
                        // Fixed pairings: style 6 puts 0 and 3 against 1 and 2, style 5 puts 0 and
                        // 2 against 1 and 3, and style 4 puts 0 and 1 against 2 and 3.
                        switch (selectedStyle) {
                            case 6:  // Type-6
                                map = new int[]{0, 3, 1, 2};
                                diff = pairDifference(player, g, h, map);
                                break;

                            case 5:  // Type-5
                                map = new int[]{0, 2, 1, 3};
                                diff = pairDifference(player, g, h, map);
                                break;

                            case 4:  // Type-4
                                map = new int[]{0, 1, 2, 3};
                                diff = pairDifference(player, g, h, map);
                                break;

                            case 1:  // Type-1
                            case 2:  // Type-2
                            case 3:  // Type-3
                                // Rank-based styles need every player's rank (bonus) on the hole;
                                // a rank of 0 or less stops the count.
                                diff = 0;
                                for (int p = 0; p < players.size(); p++) {
                                    ScoreCell t = getPlayer(p).getCell(g, h);
                                    if (t.bonus <= 0) {
                                        diff = -9999;
                                        break;
                                    }
                                }
                                if (diff == -9999) break;
                                int[] order = new int[4];
                                int rank[] = new int[4];
                                rank[0] = getPlayer(0).getCell(g, h).bonus;
                                rank[1] = getPlayer(1).getCell(g, h).bonus;
                                rank[2] = getPlayer(2).getCell(g, h).bonus;
                                rank[3] = getPlayer(3).getCell(g, h).bonus;
                                int[] m;
                                // m sends rank - 1 to a slot, and order[slot] receives the player,
                                // so slots 0 and 1 form team A. Style 1 pairs ranks 1 and 4
                                // against 2 and 3. Style 2 pairs 1 and 3 against 2 and 4, and
                                // style 3 pairs 1 and 2 against 3 and 4.
                                switch (selectedStyle) {
                                    case 1:
                                        m = new int[]{0, 2, 3, 1};
                                        break;
                                    case 2:
                                        m = new int[]{0, 2, 1, 3};
                                        break;
                                    case 3:
                                        m = new int[]{0, 1, 2, 3};
                                        break;
                                    default:
                                        m = null;
                                }
                                for (int i = 0; i < 4; i++) {
                                    int o = m[rank[i] - 1];
                                    order[o] = i;
                                }
                                diff = pairDifference(player, g, h, order);
                                break;

                            default:
                                diff = 0;
                                break;
                        }
                        if (diff == -9999) {
                            break holes;
                        }
                        sum += diff;
                    }
                }
                score = sum;
                break;

            default:
                return 0.0;
        }

        // オートファクター
        if (score == -9999) {
            score = 0;
        }
        double autofactor = getStyleFactor(mode);

        return (score * autofactor);
    }

    /**
     * A plus sign is added only for strictly positive scores, so 2.5 shows as +2.500, while 0 and
     * negatives show as formatted.
     */
    public String formatPlayerScore(int mode, int player) {
        double score = computeScore(mode, player);
        String s;
        if (score <= 0) {
            s= formatScore(score);
        } else {
            s= "+"+formatScore(score);
        }
        return s;
    }

    /**
     * The book's total() less the adjusted handicap and the handicap index, floored at 0. Example:
     * total 92, adjusted 10 and index 12 give 70.
     */
    public double netWinnings(int player) {
        double diff = getPlayer(player).total() -
                getAdjustedHandicap(player) - getPlayer(player).handicapIndex;

        if (diff < 0) {
            return 0;
        }
        return diff;
    }

    /**
     * Returns -9999 unless first flagged second in set 3. Otherwise, on holes with par above 0
     * where both players scored, it adds lookupStrokes of first's score against par minus the same
     * for second. Example at par 4, first 3 and second 5: 2 - (-1) = 3.
     */
    public int relativeStrokeTotal(int first, int second) {
        MilaTia book;
        try {
            book = getPlayer(first);
        } catch (IndexOutOfBoundsException e) {
            return -9999;
        }

        if (book.getHoleFlags(3).selected[second] != true) {
            return -9999;
        }

        int total = 0;
        int groupCount = book.groups.size();
        for (int g = 0; g < groupCount; g++) {
            int holeCount = book.getGroupSize(g);
            for (int h = 0; h < holeCount; h++) {
                int diff = -9999;
                MilaTia firstBook;
                MilaTia secondBook;
                try {
                    firstBook = getPlayer(first);
                    secondBook = getPlayer(second);
                } catch (IndexOutOfBoundsException e) {
                    firstBook = null;
                    secondBook = null;
                }
                if (firstBook != null) {
                    int par = event.g(g, h).par;
                    if (par > 0) {
                        int firstNet = firstBook.getCell(g, h).strokes;
                        if (firstNet > 0) {
                            firstNet -= par;
                            int secondNet = secondBook.getCell(g, h).strokes;
                            if (secondNet > 0) {
                                diff = lookupStrokes(firstNet) - lookupStrokes(secondNet - par);
                            }
                        }
                    }
                }
                if (diff != -9999) {
                    total += diff;
                }
            }
        }
        return total;
    }

    /**
     * Returns -9999 unless first flagged second in set 1. Otherwise it adds compareHole over
     * first's holes, so each hole won counts +1 and each lost counts -1 after handicap strokes.
     */
    public double headToHeadTotal(int first, int second) {
        double total = 0;
        if (getPlayer(first).getHoleFlags(1).selected[second] != true) {
            return -9999;
        }

        int groupCount = getPlayer(first).groups.size();
        for (int g = 0; g < groupCount; g++) {
            int holeCount = getPlayer(first).getGroupSize(g);
            for (int h = 0; h < holeCount; h++) {
                int diff = compareHole(first, second, g, h);
                if (diff <= -9999) continue;
                total += diff;
            }
        }
        return total;
    }

    /**
     * Returns -9999 unless first flagged second in set 2 and neither book isCleared. It then
     * scores three segments worth pointWeights[i], and a tied segment adds nothing.
     */
    public double pointsAgainst(int first, int second) {
        if (getPlayer(first).getHoleFlags(2).selected[second] != true) {
            return -9999;
        }
        if (getPlayer(first).isCleared()) {  // 未プレー時は対象外
            return -9999;
        }
        if (getPlayer(second).isCleared()) {  // 未プレー時は対象外
            return -9999;
        }

        double result = 0f;
        for (int i = 0; i < 3; i++) {
            double score = 0;
            int mode = pointModes[i];
            int value = pointWeights[i];

            // In mode 0 the lower sumBefore(i) wins: a positive difference gives first +value and
            // a negative one gives -value.
            if (mode == 0) {
                int firstSum = getPlayer(first).sumBefore(i);
                int secondSum = getPlayer(second).sumBefore(i);
                int diff = (secondSum - firstSum);
                if (diff != 0) {
                    if (diff < 0) {
                        score = -value;
                    } else {
                        score = value;
                    }
                }
            } else {
                int groupCount = getPlayer(second).groups.size();
                int total = 0;
                // Segment 0 takes the match margin over all groups, and segment i takes group i-1
                // alone.
                if (i == 0) {
                    for (int g = 0; g < groupCount; g++) {
                        int diff = holeComparisonSum(first, second, g);
                        total += diff;
                    }
                } else {
                    int diff = holeComparisonSum(first, second, i - 1);
                    total = diff;
                }
                if (total != 0) {
                    if (total < 0) {
                        score = -value;
                    } else {
                        score = value;
                    }
                }
            }

            result += score;
        }
        return result;
    }

    /**
     * Net match margin for one group: compareHole added over the group's holes, ignoring holes
     * without a result. The hole count comes from second's book.
     */
    public int holeComparisonSum(int first, int second, int group) {
        int total = 0;
        int holes = getPlayer(second).getGroupSize(group);
        for (int h = 0; h < holes; h++) {
            int diff = compareHole(first, second, group, h);
            if (diff != -9999) {
                total += diff;
            }
        }
        return total;
    }

    /**
     * Adds the player's strokes in group from, using only holes whose par equals to (0 takes all)
     * and skipping unscored cells. With to = 3 only par-3 holes count.
     */
    public long sumStrokesForStyle(int player, int from, int to) {
        int h;
        long s;
        int v;
        s = 0;
        int toHoles = getPlayer(player).getGroupSize(from);
        for (h = 0; h < toHoles; h++) {
            if ((to != 0) && (event.g(from, h).par != to)) continue;
            v = getPlayer(player).getCell(from, h).strokes;
            if (v <= 0) continue;
            s += v;
        }
        return s;
    }

    /**
     * Same par filter as sumStrokesForStyle, but adds the cells' relative values above 0. A
     * relative of 0 or -1 adds nothing.
     */
    public long sumWonPoints(int player, int from, int to) {
        int h;
        long s;
        int v;
        s = 0;
        int nHole = getPlayer(player).getGroupSize(from);
        for (h = 0; h < nHole; h++) {
            if (to != 0 && event.g(from, h).par != to) continue;
            v = getPlayer(player).getCell(from, h).relative;
            if (v <= 0) continue;
            s += v;
        }
        return s;
    }

    /**
     * Counts holes with strokes not 0 and relative at least 0 where strokes minus relative is at
     * most par - 2. Example: par 4, 5 strokes and relative 3 give 2 ≤ 2, so the hole counts.
     */
    public long countWonHoles(int player, int from, int to) {
        long n = 0;
        int holes = getPlayer(player).getGroupSize(from);
        for (int h = 0; h < holes; h++) {
            int par = event.g(from, h).par;
            if ((to != 0) && (par != to)) continue;
            ScoreCell c = getPlayer(player).getCell(from, h);
            int s = c.strokes;
            if (s == 0) continue;
            int diff = c.relative;
            if (diff < 0) continue;
            if (s - diff <= par - 2) {
                n++;
            }
        }
        return n;
    }

    /**
     * Counts scored holes at or under par with relative 0 or 1 where strokes minus relative stays
     * above par - 2. At par 4, 4 strokes with relative 1 gives 3 and counts; 3 strokes with
     * relative 1 gives 2 and does not.
     */
    public long countLostHoles(int player, int from, int to) {
        long n = 0;
        int holes = getPlayer(player).getGroupSize(from);
        for (int h = 0; h < holes; h++) {
            int par = event.g(from, h).par;
            ScoreCell c = getPlayer(player).getCell(from, h);
            int s = c.strokes;
            int diff = c.relative;
            if ((to != 0) && (par != to)) continue;
            if (s == 0) continue;
            if (s > par) continue;
            if (diff < 0) continue;
            if (diff >= 2) continue;
            if (s - diff <= par - 2) {
                continue;
            }
            n++;
        }
        return n;
    }

    /**
     * Counts scored holes whose strokes are at or below par, with the same par filter as the other
     * helpers.
     */
    public long countHolesAtPar(int player, int from, int to) {
        long n = 0;
        int toHoles = getPlayer(player).getGroupSize(from);
        for (int h = 0; h < toHoles; h++) {
            int par = event.g(from, h).par;
            if ((to != 0) && (par != to)) continue;
            int s = getPlayer(player).getCell(from, h).strokes;
            if (s <= 0) continue;
            if (s > par) continue;
            n++;
        }
        return n;
    }

    /**
     * Adds into s rather than resetting it, so callers can run it over several groups. s[0] gains
     * one per hole with strokes not 0, and s[1] gains that hole's par. s needs at least two
     * entries.
     */
    public void accumulateStrokes(long s[], int player, int from, int to) {
        int h;
        int v;
        int toHoles = getPlayer(player).getGroupSize(from);
        for (h = 0; h < toHoles; h++) {
            HoleScore par = event.g(from, h);
            if ((to != 0) && (par.par != to)) continue;
            v = getPlayer(player).getCell(from, h).strokes;
            if (v == 0) continue;
            s[0]++;  // count
            s[1] += par.par;  // sum
        }
    }

    /**
     * Works like accumulateStrokes but selects holes by relative ≥ 0, adding the count to a[0] and
     * the par to a[1].
     */
    public void accumulateWins(long a[], int player, int from, int to) {
        int h;
        int diff;
        int nHole = getPlayer(player).getGroupSize(from);
        for (h = 0; h < nHole; h++) {
            HoleScore par = event.g(from, h);
            if ((to != 0) && (par.par != to)) continue;
            diff = getPlayer(player).getCell(from, h).relative;
            if (diff < 0) continue;
            a[0]++;  // count
            a[1] += par.par;  // sum
        }
    }

    /**
     * Counts holes with strokes not 0 and relative ≥ 0 where strokes minus relative exceeds par -
     * 2, the opposite of countWonHoles's test. The count goes to a[0] and the par to a[1].
     */
    public void accumulateLosses(long a[], int player, int from, int to) {
        int h;
        int s, diff;
        int nHole = getPlayer(player).getGroupSize(from);
        for (h = 0; h < nHole; h++) {
            int par = event.g(from, h).par;
            if ((to != 0) && (par != to)) continue;
            ScoreCell c = getPlayer(player).getCell(from, h);
            s = c.strokes;
            if (s == 0) continue;
            diff = c.relative;
            if (diff < 0) continue;
            if (s - diff <= par - 2) {
                continue;
            }
            a[0]++;  // count
            a[1] += par;  // sum
        }
    }
}
