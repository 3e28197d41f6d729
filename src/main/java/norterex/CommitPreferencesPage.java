/*
 * Builds the Commit preferences page of checkboxes and copies values between those checkboxes and
 * a CommitOptions object. createContents must run first because it creates every checkbox; bindTo,
 * loadOptions and saveOptions dereference them afterwards. The line-guide checkbox is enabled only
 * while the font checkbox is selected, kept in sync through a CommitEditorListener registered on
 * the font checkbox.
 */
package norterex;

import org.eclipse.swt.widgets.Composite;
import org.jetbrains.annotations.NotNull;

public final class CommitPreferencesPage
{
  private CheckBoxEditor addUntrackedCheck;
  private CheckBoxEditor removeMissingCheck;
  private CheckBoxEditor useFontCheck;
  private CheckBoxEditor showLineGuidesCheck;
  private CheckBoxEditor preselectStagedCheck;
  private CheckBoxEditor trimWhitespaceCheck;

  public String getTitle()
  {
    return "Commit";
  }

  @NotNull
  public GridPanel createContents( @NotNull Composite parent )
  {
    addUntrackedCheck = new CheckBoxEditor( "Add untracked files", parent );
    removeMissingCheck = new CheckBoxEditor( "Remove missing files", parent );
    preselectStagedCheck = new CheckBoxEditor(
          "Preselect 'Staged' if files are staged, even if a file without staged changes is selected",
          parent);
    // Must run before the listener is added below, because createFontGroup is what creates
    // useFontCheck and showLineGuidesCheck.
    GridPanel fontGroup = createFontGroup( parent );
    trimWhitespaceCheck = new CheckBoxEditor( "Remove leading and trailing whitespace", parent);
    useFontCheck.addListener( new CommitEditorListener(this) );
    // Sets the initial enabled state, since the listener only reacts to later changes.
    updateLineGuidesState();
    GridPanel layout = new GridPanel( parent );
    layout.setDialogMargins();
    layout.setDefaultSpacing();
    layout.addGrowingColumn();
    int suggestRow = layout.currentRow();
    // The section label sits in column 0 of the first row; the two suggestion checkboxes go in
    // column 2 of this and the next row, so they line up beside it.
    layout.add( LabelFactory.createSectionLabel( "Suggest to", parent ), suggestRow, 0, false, true, false, true );
    layout.add( addUntrackedCheck, suggestRow, 2 );
    layout.nextRow();
    layout.add( removeMissingCheck, layout.currentRow(), 2 );
    layout.nextRow();
    // The remaining rows start at column 0 with the extra 1, 3 arguments, unlike the suggestion
    // checkboxes placed at column 2.
    layout.add( preselectStagedCheck, layout.currentRow(), 0, 1, 3 );
    layout.nextRow();
    layout.add( fontGroup, layout.currentRow(), 0, 1, 3 );
    layout.nextRow();
    layout.add( trimWhitespaceCheck, layout.currentRow(), 0, 1, 3 );
    return layout;
  }

  /**
   * Requires createContents to have run; otherwise every checkbox field is still null.
   */
  public void bindTo( BindingContext context ) {
    removeMissingCheck.bind( context );
    addUntrackedCheck.bind( context );
    preselectStagedCheck.bind( context );
    useFontCheck.bind( context );
    showLineGuidesCheck.bind( context );
    trimWhitespaceCheck.bind( context );
  }

  public void loadOptions( CommitOptions options ) {
    // removeMissingCheck is paired with the addMissing option (key "missing"); saveOptions keeps
    // the same pairing.
    removeMissingCheck.setSelected( options.getAddMissing() );
    addUntrackedCheck.setSelected( options.getAddUntracked() );
    preselectStagedCheck.setSelected( options.getPreferStaged() );
    useFontCheck.setSelected( options.getMonospaceFont() );
    showLineGuidesCheck.setSelected( options.getMessageLineLimits() );
    trimWhitespaceCheck.setSelected( options.getTrimMessage() );
  }

  /**
   * Reads each checkbox back into the matching option, mirroring loadOptions field for field.
   */
  public void saveOptions( CommitOptions options ) {
    options.setAddMissing( removeMissingCheck.isSelected() );
    options.setAddUntracked( addUntrackedCheck.isSelected() );
    options.setPreferStaged( preselectStagedCheck.isSelected() );
    options.setMonospaceFont( useFontCheck.isSelected() );
    options.setMessageLineLimits( showLineGuidesCheck.isSelected() );
    options.setTrimMessage( trimWhitespaceCheck.isSelected() );
  }

  private GridPanel createFontGroup( Composite parent )
  {
    useFontCheck = new CheckBoxEditor( "Use font configured in User Interface > Built-in Text Editors", parent );
    showLineGuidesCheck = new CheckBoxEditor( "Show line length guides (only useful for monospaced-font)", parent );
    GridPanel layout = new GridPanel( parent );
    layout.setNoMargins();
    layout.addGrowingColumn();
    layout.add( useFontCheck, layout.currentRow(), 0, 1, 2 );
    layout.nextRow();
    // The line-guide checkbox goes in column 1 of the second row, while the font checkbox above
    // starts at column 0.
    layout.add( showLineGuidesCheck, layout.currentRow(), 1 );
    return layout;
  }

  // Line length guides only make sense with the configured (monospaced) font.
  void updateLineGuidesState() {
    // Called during createContents and from CommitEditorListener whenever the font checkbox
    // changes.
    showLineGuidesCheck.setEnabled( useFontCheck.isSelected() );
  }
}
