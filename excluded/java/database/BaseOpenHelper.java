/*
 * Abstract base that adds nothing to the OpenHelper interface it implements.
 */
package database;

import sqlite.OpenHelper;

public abstract class BaseOpenHelper implements OpenHelper {
}
