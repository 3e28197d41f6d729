package norterex;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;
import org.jetbrains.annotations.NotNull;

/**
 * Places controls, editors and nested panels (all children of the same parent) in a grid. Each
 * column is as wide as its widest own cell; a column holding nothing of its own is INDENT wide, so
 * it still indents what lies right of it. Each row is as high as its highest cell.
 */
public final class GridPanel
  extends Layout
{
  private static final int INDENT = 20;

  private final List<Cell> cells = new ArrayList<>();
  private int margin;
  private int spacing;
  private boolean growLast;
  private int row;

  public GridPanel( @NotNull Composite parent )
  {
    parent.setLayout( this );
  }

  public void setDialogMargins()
  {
    margin = 10;
  }

  public void setNoMargins()
  {
    margin = 0;
  }

  public void setDefaultSpacing()
  {
    spacing = 5;
  }

  // The last (rightmost) column takes the spare width.
  public void addGrowingColumn()
  {
    growLast = true;
  }

  public int currentRow()
  {
    return row;
  }

  public void nextRow()
  {
    row++;
  }

  // left, top, right, bottom: the cell edges the control sticks to; both of a pair stretch it, neither centres it.
  public void add( @NotNull Control control, int row, int col, boolean left, boolean top, boolean right, boolean bottom )
  {
    cells.add( new Cell( control, row, col, 1, 1, left, top, right, bottom ) );
  }

  public void add( @NotNull Editor editor, int row, int col )
  {
    add( editor, row, col, 1, 1 );
  }

  // Editors and nested panels fill their cell.
  public void add( @NotNull Editor editor, int row, int col, int rowSpan, int colSpan )
  {
    cells.add( new Cell( editor.getControl(), row, col, rowSpan, colSpan, true, true, true, true ) );
  }

  public void add( @NotNull GridPanel panel, int row, int col, int rowSpan, int colSpan )
  {
    cells.add( new Cell( panel, row, col, rowSpan, colSpan, true, true, true, true ) );
  }

  @Override
  protected Point computeSize( Composite composite, int wHint, int hHint, boolean flushCache )
  {
    Point size = size();
    return new Point( wHint == SWT.DEFAULT ? size.x : wHint, hHint == SWT.DEFAULT ? size.y : hHint );
  }

  @Override
  protected void layout( Composite composite, boolean flushCache )
  {
    Rectangle area = composite.getClientArea();
    place( area.x, area.y, area.width );
  }

  private Point size()
  {
    int[] widths = sizes( true );
    int[] heights = sizes( false );
    return new Point( extent( widths, widths.length ) - spacing + 2 * margin,
                      extent( heights, heights.length ) - spacing + 2 * margin );
  }

  private void place( int x, int y, int width )
  {
    int[] widths = sizes( true );
    int[] heights = sizes( false );
    if ( growLast && widths.length > 0 ) {
      widths[widths.length - 1] += Math.max( 0, width - ( extent( widths, widths.length ) - spacing + 2 * margin ) );
    }
    for ( Cell cell : cells ) {
      int cx = extent( widths, cell.col );
      int cy = extent( heights, cell.row );
      int cw = extent( widths, cell.col + cell.cols ) - spacing - cx;
      int ch = extent( heights, cell.row + cell.rows ) - spacing - cy;
      Point pref = cell.pref();
      int w = cell.left && cell.right ? cw : Math.min( pref.x, cw );
      int h = cell.top && cell.bottom ? ch : Math.min( pref.y, ch );
      cx += x + margin + ( cell.left ? 0 : cell.right ? cw - w : ( cw - w ) / 2 );
      cy += y + margin + ( cell.top ? 0 : cell.bottom ? ch - h : ( ch - h ) / 2 );
      if ( cell.item instanceof GridPanel panel ) {
        panel.place( cx, cy, w );
      }
      else {
        ( (Control)cell.item ).setBounds( cx, cy, w, h );
      }
    }
  }

  // Column widths (x) or row heights; a spanning cell's shortfall goes to its last column or row.
  private int[] sizes( boolean x )
  {
    int n = 0;
    for ( Cell cell : cells ) {
      n = Math.max( n, x ? cell.col + cell.cols : cell.row + cell.rows );
    }
    int[] sizes = new int[n];
    boolean[] own = new boolean[n];
    for ( Cell cell : cells ) {
      if ( ( x ? cell.cols : cell.rows ) == 1 ) {
        int i = x ? cell.col : cell.row;
        sizes[i] = Math.max( sizes[i], x ? cell.pref().x : cell.pref().y );
        own[i] = true;
      }
    }
    for ( int i = 0; i < n; i++ ) {
      if ( x && !own[i] ) {
        sizes[i] = INDENT;
      }
    }
    for ( Cell cell : cells ) {
      int first = x ? cell.col : cell.row;
      int end = first + ( x ? cell.cols : cell.rows );
      int have = extent( sizes, end ) - extent( sizes, first ) - spacing;
      sizes[end - 1] += Math.max( 0, ( x ? cell.pref().x : cell.pref().y ) - have );
    }
    return sizes;
  }

  // The first count sizes, each followed by the spacing.
  private int extent( int[] sizes, int count )
  {
    int sum = 0;
    for ( int i = 0; i < count; i++ ) {
      sum += sizes[i] + spacing;
    }
    return sum;
  }

  private record Cell(Object item, int row, int col, int rows, int cols, boolean left, boolean top, boolean right, boolean bottom)
  {
    Point pref()
    {
      return item instanceof GridPanel panel ? panel.size() : ( (Control)item ).computeSize( SWT.DEFAULT, SWT.DEFAULT );
    }
  }
}
