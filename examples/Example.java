/*
 * Runs a three-way merge of three small in-memory line lists, with a single-thread executor handed
 * to MergeController, and pumps SWT events until the Runnable given to the controller sets a flag.
 * It then prints each base line after the kind of its base block. Last it shows the commit
 * preferences page, loaded with default CommitOptions, in a shell that a timer closes. The display
 * is disposed only after that shell is gone.
 */
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import norterex.BlockStateResetter;
import norterex.CommitOptions;
import norterex.CommitPreferencesPage;
import norterex.LineBlockInfo;
import norterex.LineInfoList;
import norterex.MergeController;
import norterex.MergeFacade;
import norterex.MergeFiles;
import norterex.MergeModel;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class Example {
  public static void main(String[] args) {
    Display display = new Display();
    ExecutorService pool = Executors.newSingleThreadExecutor();

    List<String> left = List.of("one", "two (left)", "three", "four", "five");
    List<String> base = List.of("one", "two", "three", "four", "five");
    List<String> right = List.of("one", "two", "three", "four (right)", "five", "six");
    MergeModel model = new MergeModel(new MergeFiles(left, base, right, true, true, true, "left", "base", "right"));
    // A one-element array, because a lambda may capture only effectively final locals but can
    // still write into an array element.
    boolean[] done = {false};
    MergeController controller = new MergeController(model, new BlockStateResetter(), () -> done[0] = true, pool::execute, null);
    controller.merge(new MergeFacade(true, String::equals, 0));
    // Waits on the UI thread by dispatching SWT events; sleep blocks until another event arrives,
    // so the loop does not spin.
    while (!done[0]) {
      if (!display.readAndDispatch()) {
        display.sleep();
      }
    }
    pool.shutdown();
    LineInfoList baseLines = model.getBaseLines();
    for (int i = 0; i < baseLines.getLineCount(); i++) {
      // getLineData returns Object, and a LineInfoList holds one LineBlockInfo per line, so the
      // cast holds for every index below getLineCount.
      LineBlockInfo info = (LineBlockInfo) baseLines.getLineData(i);
      System.out.println(info.getBaseBlock().getKind() + "\t" + baseLines.getLines().get(i));
    }

    Shell shell = new Shell(display);
    shell.setText("Commit");
    shell.setLayout(new FillLayout());
    CommitPreferencesPage page = new CommitPreferencesPage();
    page.createContents(new Composite(shell, SWT.NONE));
    page.loadOptions(new CommitOptions());
    shell.pack();
    shell.open();
    // Closes by itself after two seconds, so the example also runs unattended.
    display.timerExec(2000, shell::close);
    while (!shell.isDisposed()) {
      if (!display.readAndDispatch()) {
        display.sleep();
      }
    }
    display.dispose();
  }
}
