/*
 * Drives the commit preference page inside a real SWT shell. Controls are found by the start of
 * their text, and checkbox states are compared with CommitOptions values in a fixed order. The
 * tests cover loading, change notification, saving and the grid layout. Each test gets a fresh
 * shell and page, and the shell is disposed afterward.
 */
package norterex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CommitPreferencesPageTest {
  // In the order of the CommitOptions getters used below.
  private static final String[] BOXES = {"Remove missing", "Add untracked", "Preselect", "Use font", "Show line", "Remove leading"};
  private final Shell shell = new Shell(Display.getDefault());
  private final CommitPreferencesPage page = new CommitPreferencesPage();

  @AfterEach
  void dispose() {
    shell.dispose();
  }

  private Control child(String textStart) {
    for (Control control : shell.getChildren()) {
      // Any child that is not a button is cast to Label, so a control of another type would fail
      // the cast.
      String text = control instanceof Button b ? b.getText() : ((Label)control).getText();
      if (text.startsWith(textStart)) {
        return control;
      }
    }
    // If nothing matches, the test fails with the searched prefix as its message.
    throw new AssertionError(textStart);
  }

  private boolean[] boxes() {
    boolean[] selected = new boolean[BOXES.length];
    for (int i = 0; i < BOXES.length; i++) {
      selected[i] = ((Button)child(BOXES[i])).getSelection();
    }
    return selected;
  }

  private static boolean[] values(CommitOptions o) {
    return new boolean[] {o.getAddMissing(), o.getAddUntracked(), o.getPreferStaged(), o.getMonospaceFont(),
                          o.getMessageLineLimits(), o.getTrimMessage()};
  }

  @Test
  void loadsBindsAndSavesOptions() {
    page.createContents(shell);
    CommitOptions options = new CommitOptions();
    options.setAddMissing(false);
    options.setAddUntracked(true);
    options.setPreferStaged(true);
    options.setMonospaceFont(false);
    options.setMessageLineLimits(true);
    options.setTrimMessage(false);
    // Show line follows the font box: it is enabled with the defaults and disabled once the loaded
    // options turn the font off.
    page.loadOptions(new CommitOptions());
    assertArrayEquals(values(new CommitOptions()), boxes());
    assertTrue(child("Show line").getEnabled());
    page.loadOptions(options);
    assertArrayEquals(values(options), boxes());
    assertFalse(child("Show line").getEnabled());

    List<Editor> changed = new ArrayList<>();
    // Each change is passed to the callback, so one checkbox toggle must add exactly one entry.
    page.bindTo(changed::add);
    Button font = (Button)child("Use font");
    font.setSelection(true);
    // In SWT, setSelection fires no Selection event, so the listener is triggered by hand.
    font.notifyListeners(SWT.Selection, new Event());
    assertTrue(child("Show line").getEnabled());
    assertEquals(1, changed.size());

    // Reverted without an event, so the saved values must match the loaded options again, font off
    // included.
    font.setSelection(false);
    CommitOptions saved = new CommitOptions();
    page.saveOptions(saved);
    assertArrayEquals(values(options), values(saved));
  }

  @Test
  void laysOutAsCommented() {
    page.createContents(shell);
    // The width beyond the preferred size lets the growing column show its effect on the spanning
    // checkbox.
    shell.setSize(shell.computeSize(SWT.DEFAULT, SWT.DEFAULT).x + 100, 400);
    shell.layout();
    Rectangle label = child("Suggest").getBounds();
    Rectangle untracked = child("Add untracked").getBounds();
    Rectangle missing = child("Remove missing").getBounds();
    Rectangle font = child("Use font").getBounds();
    Rectangle guides = child("Show line").getBounds();
    Rectangle trim = child("Remove leading").getBounds();
    // The Suggest label shares a row with Add untracked, and Remove missing sits below it in the
    // same column.
    assertEquals(label.y, untracked.y);
    assertEquals(untracked.x, missing.x);
    assertTrue(untracked.x > label.x + label.width);
    // Show line is indented to the right of Use font and sits below it, while Use font starts at
    // the label's column.
    assertTrue(guides.x > font.x && guides.y > font.y);
    assertEquals(label.x, font.x);
    assertTrue(trim.y > guides.y);
    // The growing last column gives the spanning box the whole width inside the margins.
    assertEquals(shell.getClientArea().width - 2 * trim.x, trim.width);
  }
}
