/*
 * Mutable holder pairing a work item's UUID with its tags and spec.
 */
package app.work.core;

import java.util.HashSet;
import java.util.UUID;

import model.WorkSpec;

public final class WorkRecord {
    public UUID id;

    public HashSet tags;

    public WorkSpec spec;
}
