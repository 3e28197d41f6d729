/*
 * Working-tree states of a file. isRelevant is false for null, UNCHANGED and IGNORED, and true for
 * every other state.
 */
package norterex;

import org.jetbrains.annotations.Nullable;

enum FileStatus
{
    UNCHANGED, MODIFIED, ADDED, REMOVED, MISSING, UNTRACKED, IGNORED;

    public static boolean isRelevant( @Nullable FileStatus status ) {
        return status != null && status != UNCHANGED && status != IGNORED;
    }
}
