package norterex;

import org.jetbrains.annotations.Nullable;

/**
 * Decides which status entries a ChangeListBuilder keeps.
 */
interface ChangeFilter
{
    boolean accepts( @Nullable ExternalStatus externalStatus, @Nullable InternalStatus internalStatus, @Nullable TypeStatus typeStatus );
}
