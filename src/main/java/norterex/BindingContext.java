package norterex;

/**
 * Handed in by the caller (e.g. a dialog) that wants to know when an editor of its page changed.
 */
public interface BindingContext
  extends EditorListener
{
}
