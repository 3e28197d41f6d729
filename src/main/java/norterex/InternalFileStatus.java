package norterex;

/**
 * Index states of a file: DEFAULT when the index holds nothing for it.
 */
enum InternalFileStatus
{
    DEFAULT, STAGED
}
