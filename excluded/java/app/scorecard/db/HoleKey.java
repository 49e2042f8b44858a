/*
 * Plain holder of four public int fields: book number, player id, nine and hole order.
 */
package app.scorecard.db;

import milatia.db.MilaTiaDatabase;

public final class HoleKey extends MilaTiaDatabase {
    public int bookNo;
    public int playerId;
    public int nine;
    public int holeOrder;
}
