/*
 * Single-constant enum that change entries carry as their type status.
 */
package norterex;

enum TypeStatus
{
    TYPE_CHANGED
}
