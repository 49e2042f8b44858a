/*
 * Collects setup options for a named database together with a registry of schema migrations. The
 * constructor sets enabled to true and gives the MigrationTable an empty map. addMigrations
 * records every start and end version in a set and files each migration under its start version,
 * in a TreeMap keyed by end version. The other option fields are left for callers to set.
 */
package database;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import migration.Migration;
import registry.MigrationTable;
import sqlite.OpenHelperFactory;

public final class FallbackProviderFactory {
    public ArrayList callbacks;
    public Executor queryExecutor;
    public Executor transactionExecutor;
    public OpenHelperFactory openHelperFactory;
    public final String name;
    public final Context context;
    public boolean allowMainThreadQueries;
    public boolean enabled;
    public boolean multiInstanceInvalidation;
    public final MigrationTable migrationContainer;
    /**
     * Created on the first addMigrations call, so it is null until then.
     */
    public HashSet migrationStartAndEndVersions;

    public FallbackProviderFactory(Context context, String name) {
        this.context = context;
        this.name = name;
        enabled = true;
        MigrationTable migrationContainerContainer = new MigrationTable(0);
        migrationContainerContainer.migrationMap = new HashMap<>();
        this.migrationContainer = migrationContainerContainer;
    }

    public final void addMigrations(Migration... migrations) {
        if (migrationStartAndEndVersions == null) {
            migrationStartAndEndVersions = new HashSet<>();
        }
        for (Migration migration : migrations) {
            // Both ends are recorded: a migration from 1 to 2 adds 1 and 2, and repeated versions
            // collapse in the set.
            migrationStartAndEndVersions.add(migration.startVersion);
            migrationStartAndEndVersions.add(migration.endVersion);
        }
        MigrationTable migrationContainerContainer = this.migrationContainer;
        // Index each migration by start version, then by end version; a later one replaces an earlier one.
        for (Migration migration : migrations) {
            int i = migration.startVersion;
            int i2 = migration.endVersion;
            HashMap hashMap = migrationContainerContainer.migrationMap;
            // Each start version has its own TreeMap, so end versions stay sorted; start 1 can
            // hold entries for end 2 and end 3.
            TreeMap treeMap = (TreeMap) hashMap.get(i);
            TreeMap treeMap2 = treeMap;
            if (treeMap == null) {
                TreeMap treeMap3 = new TreeMap();
                treeMap2 = treeMap3;
                hashMap.put(i, treeMap3);
            }
            Migration migration2 = (Migration) treeMap2.get(i2);
            if (migration2 != null) {
                // A repeated start and end pair is logged under the tag ROOM but not rejected.
                Log.w("ROOM", "Overriding migration " + migration2 + " with " + migration);
            }
            treeMap2.put(i2, migration);
        }
    }
}
