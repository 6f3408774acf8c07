/*
 * Arranges child widgets into a rows-by-columns grid by building guide cells and constraining each
 * child between the anchors of those cells. Dimensions come from the requested row and column
 * counts or from the child count t0, and an availability matrix records which slots are taken. The
 * constructor and layoutContainer reserve skipped blocks and parse span specs, and layoutContainer
 * also creates or resizes the guide cells. applyConstraints then chains the cells along each axis
 * and assigns every child not yet placed to the next free slot through a shared cursor. Slots are
 * linear indices that fillOrder maps to a row and column.
 */
package com.elvino.math;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.HashSet;

public final class GridHelper extends BaseLayoutContainer {
    /**
     * Comma-separated slot:size entries for blocks that stay empty. The size is a single number
     * when the grid has one row or one column, otherwise it has the form RxC.
     */
    public String skipSpec;
    /**
     * Set after the first single-row or single-column span parse, so later parses cannot grow the
     * grid again.
     */
    public boolean dimensionsFixed = false;
    /**
     * Comma-separated float weights, used only when the number of entries equals rows.
     */
    public String rowWeights;
    /**
     * Same format as skipSpec, but each entry gives a child a block of cells.
     */
    public String spanSpec;
    /**
     * Next linear slot that auto-placement examines. It is reset to 0 before skips are reserved
     * and advanced by applyConstraints.
     */
    public int cursor = 0;
    public int fillOrder; // 1 = column-first, otherwise row-first
    /**
     * Ids (field l) of children already connected by placeSpans, which auto-placement then skips.
     */
    public final HashSet placedIds = new HashSet();
    public String columnWeights;
    /**
     * A value of zero lets computeDimensions derive this count from the number of children.
     */
    public int requestedCols;
    public int requestedRows;
    /**
     * Truncated to int and used as the top margin of every row after the first; horizontalSpacing
     * does the same for the left margins of columns.
     */
    public float verticalSpacing;
    public float horizontalSpacing;
    public int[][] spanCounts;
    /**
     * Sized rows by cols, where true marks a free slot.
     */
    public boolean[][] availability;

    public GridHelper() {
        // Dimensions must be set before the check below, because it compares the arrays against
        // rows, cols and t0.
        computeDimensions();

        // The existing arrays are reused only when they already match t0 children and the current
        // rows-by-cols shape; otherwise allocateGrid builds fresh ones.
        boolean gridOk = spanCounts != null
                && spanCounts.length == t0
                && availability != null
                && availability.length == rows
                && availability[0].length == cols;

        if (!gridOk) {
            allocateGrid();
        }
        if (gridOk) {
            // reset all availability
            for (int r = 0; r < availability.length; r++) {
                for (int c = 0;c < availability[0].length;c++) {
                    availability[r][c] = true;
                }
            }
            // reset all span entries
            for (int i = 0;i < spanCounts.length;i++) {
                for (int j = 0;j < spanCounts[0].length;j++) {
                    spanCounts[i][j] = -1;
                }
            }
        }

        cursor = 0;
        if (skipSpec != null && !skipSpec.trim().isEmpty()) {
            int[][] skipEntries = parseSpans(skipSpec,false);
            if (skipEntries != null) {
                reserveSkips(skipEntries);
            }
        }
        // For a single-row or single-column grid, parseSpans may grow rows or cols and reallocate
        // the matrix before placeSpans reserves the blocks.
        if (spanSpec != null && !spanSpec.trim().isEmpty()) {
            int[][] spanEntries = parseSpans(spanSpec,true);
            if (spanEntries != null) {
                placeSpans(spanEntries);
            }
        }

    }

    public int rows;
    public int cols;

    /**
     * Restores a cell's vertical defaults: weight index 1 goes back to -1, and anchors L, N and O
     * are cleared before they are reconnected.
     */
    public static void resetCell(xh1 cell) {
        cell.m0[1] = -1.0F;
        cell.L.j();
        cell.N.j();
        cell.O.j();
    }

    /**
     * Returns null when the spec is empty or has a different number of entries than count, so
     * callers keep the default weights. A non-numeric entry throws NumberFormatException. For
     * example, count 3 with "1,2,1" gives {1.0, 2.0, 1.0}, while "1,2" gives null.
     */
    public static float[] parseWeights(int count, String spec) {
        if (spec == null || spec.trim().isEmpty()) return null;
        String[] parts = spec.split(",");
        if (parts.length != count) return null;
        float[] weights = new float[count];
        for (int i = 0; i < count; i++) {
            weights[i] = Float.parseFloat(parts[i].trim());
        }
        return weights;
    }

    public int[] flags2;
    public boolean explicitFlag =false;
    public boolean transposedFlag =false;
    public int pendingIndex=0;
    public int [][]pendingSpans;
    public yh1 container;
    public xh1[] cells;
    @Override
    public final void layoutContainer(int widthMode, int widthSize, int heightMode, int heightSize) {
        // The parent taken from V is kept in container, because surplus cells are removed from its
        // s0 list and every cell is passed to its U method below.
        container = (yh1) V;

        if (rows >= 1 && cols >= 1) {
            if (flags2 != null) {
                // Flag value 0 turns on transposedFlag and value 1 turns on explicitFlag. Neither
                // flag is turned off here, so both persist across passes.
                for (int f : flags2) {
                    if (f == 0) transposedFlag = true;
                    else if (f == 1) explicitFlag = true;
                }
            }

            cursor = 0;

            if (skipSpec != null && !skipSpec.trim().isEmpty()) {
                int[][] skipEntries = parseSpans(skipSpec, false);
                if (skipEntries != null) {
                    reserveSkips(skipEntries);
                }
            }

            // Spans are parsed now but placed only after the cells exist, because connectCell
            // reads guide cells by index.
            if (spanSpec != null && !spanSpec.trim().isEmpty()) {
                pendingSpans = parseSpans(spanSpec, true);
            }


            // One cell array serves both axes: cell i is the vertical band of row i and the
            // horizontal band of column i, so max(rows, cols) cells cover both. For example, 2
            // rows by 5 columns needs 5 cells, three of which span the full height.
            int totalCells = Math.max(rows, cols);
            if (cells == null) {
                cells = new xh1[totalCells];
                for (int i = 0; i < cells.length; i++) {
                    xh1 cell = new xh1();
                    // Each new cell gets 3 in both r0 entries and an id string taken from its hash
                    // code.
                    cell.r0[0] =  3;
                    cell.r0[1] =  3;
                    cell.l = String.valueOf(cell.hashCode());
                    cells[i] = cell;
                }
            } else if (totalCells != cells.length) {
                // Existing cells keep their indices; only the tail is added or dropped.
                xh1[] resized = new xh1[totalCells];
                for (int i = 0; i < totalCells; i++) {
                    if (i < cells.length) {
                        resized[i] = cells[i];
                    } else {
                        xh1 cell = new xh1();
                        cell.r0[0] =  3;
                        cell.r0[1] =  3;
                        cell.l = String.valueOf(cell.hashCode());
                        resized[i] = cell;
                    }
                }
                // Surplus cells are removed from the parent's list, and D() is called on each one
                // before the array is replaced.
                for (int i = totalCells; i < this.cells.length; i++) {
                    xh1 cell = cells[i];
                    container.s0.remove(cell);
                    cell.D();
                }
                cells = resized;
            }

            if (pendingSpans != null) {
                placeSpans(pendingSpans);
            }
        }
        int cellCount = cells.length;
        WidgetContainerPass helper = container;
        xh1[] widgets = cells;
        for (int i = 0; i < cellCount; i++) {
            helper.U(widgets[i]);
        }

    }

    /**
     * Indices must stay below cells.length. For example, row 1, col 0 with rowSpan 2 and colSpan 3
     * links to cells[0].K, cells[2].M, cells[1].L and cells[2].N.
     */
    public final void connectCell(xh1 cell, int row, int col, int rowSpan, int colSpan) {
        // horizontal: left edge to cell col, right edge to cell (col+colSpan-1)
        cell.K.a(cells[col].K,0);
        ng1 verticalTarget = cells[row].L;  // vertical: connect to top-most cell of row, bottom-most cell of (row+rowSpan-1)
        cell.L.a(verticalTarget,0);
        ng1 rightTarget = cells[col+colSpan-1].M;
        cell.M.a(rightTarget,0);
        verticalTarget = cells[row+rowSpan-1].N;
        cell.N.a(verticalTarget,0);
    }

    /**
     * Column-first fill divides the slot by rows, while row-first fill takes the remainder by
     * cols. With 3 rows and 4 columns, slot 5 is column 1 either way, and rowIndex gives row 1 for
     * row-first fill and row 2 for column-first fill.
     */
    public final int colIndex(int slot){
        return (fillOrder == 1) ? (slot / rows) : (slot % cols);
    }
    public final int rowIndex(int slot){
        return (fillOrder == 1) ? (slot % rows) : (slot / cols);
    }
    /**
     * Each entry is [slot, rowSpan, colSpan]. Reservation stops at the first block that does not
     * fit, and later entries stay unreserved.
     */
    public final void reserveSkips(int[][] skipEntries) {
        int[][] entries;
        int count = (entries = skipEntries).length;
        for (int k = 0; k < count; k++) {
            int[] skip = entries[k];
            int sr = rowIndex(skip[0]);
            int sc = colIndex(skip[0]);
            int sRowCount = skip[1];
            int sColCount = skip[2];
            boolean success = tryReserve(sr,sc,sRowCount,sColCount);
            if(!success)return;
        }

    }

    @Override
    public final void applyConstraints(dt4 system, boolean enabled) {
        // Reads cells[0] unconditionally, so layoutContainer must have created the guide cells
        // first.
        super.applyConstraints(system, enabled);
        int rows = this.rows;
        int cols = this.cols;
        int rowTotalCells = Math.max(rows, cols);
        xh1 first = cells[0];
        float[] rowWeightValues = parseWeights(rows, rowWeights);
        // With several rows, the row cells form a vertical chain: the first top attaches to this
        // helper's own L, each top attaches to the previous bottom, each bottom attaches to the
        // next top, and the last bottom attaches to the helper's N.
        if (rows != 1) {
            for (int row = 0; row < rows; row++) {
                xh1 prevCell;
                xh1 currentCell;
                boolean first_row = row == 0;
                boolean last_row = row == rows - 1;
                currentCell = cells[row];
                resetCell(currentCell);
                // Weights apply only when rowWeights had exactly rows entries; otherwise the -1
                // set by resetCell stays.
                if (rowWeightValues != null) {
                    currentCell.m0[1] = rowWeightValues[row];
                }
                ng1 topAnchor = currentCell.L;
                ng1 bottomAnchor = currentCell.N;
                if (first_row) topAnchor.a(L,0);
                else {
                    prevCell = cells[row-1];
                    topAnchor.a(prevCell.N,0);
                }
                if (last_row) bottomAnchor.a(N,0);
                else {
                    xh1 nextCell = cells[row+1];
                    bottomAnchor.a(nextCell.L,0);
                }
                // apply vertical spacing
                if (!first_row) topAnchor.g = (int) verticalSpacing;
            }
            // set defaults for extra cells
            for (int row = rows; row < rowTotalCells; row++) {
                // Cells beyond rows exist only to serve as columns, so they are pinned to the
                // helper's top and bottom to span the full height.
                xh1 cell = cells[row];
                resetCell(cell);
                ng1 topAnchor = cell.L;
                topAnchor.a(L,0);
                ng1 bottomAnchor = cell.N;
                bottomAnchor.a(N,0);
            }
        }
        else {
                // A single row uses cells[0] alone, stretched from top to bottom with no weight.
                resetCell(first);
                first.L.a(L,0);
                first.N.a(N,0);
        }
        int colTotalCells = Math.max(rows, cols);
        xh1 firstColumnCell = cells[0];
        float[] parsedColWeights = parseWeights(cols, columnWeights);
        float[] colWeightValues = parsedColWeights;
        // Columns mirror the row logic, using anchors K and M and weight index 0.
        if (cols == 1) {
            xh1 currentCell = firstColumnCell;
            firstColumnCell.m0[0] = -1.0F;
            firstColumnCell.K.j();
            firstColumnCell.M.j();
            currentCell.K.a(K,0);
            currentCell.M.a(M,0);
        } else {
            int colCount = cols;

            for (int col = 0; col < colCount; col++) {
                xh1 neighbour;
                boolean first_col = col == 0;
                boolean last_col = col == cols-1;
                xh1 currentCell = cells[col];
                currentCell.m0[0] = -1.0F;
                currentCell.K.j();
                currentCell.M.j();
                if (colWeightValues != null) {
                    currentCell.m0[0] = colWeightValues[col];
                }

                ng1 leftAnchor = currentCell.K;
                ng1 rightAnchor = currentCell.M;
                if (first_col) leftAnchor.a(K,0);
                else {
                    neighbour = cells[col-1];
                    leftAnchor.a(neighbour.M,0);
                }

                if (last_col) rightAnchor.a(M,0);
                else {
                    neighbour = cells[col+1];
                    rightAnchor.a(neighbour.K,0);
                }

                if (!first_col) leftAnchor.g = (int) horizontalSpacing;
            }
            // set defaults for extra cells
            for (int i = cols; i < colTotalCells; i++) {
                xh1 cell = cells[i];
                cell.m0[0] = -1.0F;
                cell.K.j();
                cell.M.j();
                ng1 leftAnchor = cell.K;
                leftAnchor.a(K,0);
                ng1 rightAnchor = cell.M;
                rightAnchor.a(M,0);
            }
        }

            // Auto-placement scans slots 0 to rows*cols-1 starting from the shared cursor, so it
            // passes over slots already claimed by skips or by earlier children.
            int totalCells = rows*cols;

            for (int i = 0;i < t0;i++) {
                xh1 child = s0[i];
                if (!placedIds.contains(child.l)) {
                    boolean reserved =false;
                    int reservedSlot = 0;
                    // take the next free slot after the cursor
                    do{
                        // For example, in a 2-by-2 row-first grid with slot 1 skipped, three
                        // children land in slots 0, 2 and 3, which are (0,0), (1,0) and (1,1).
                        reservedSlot = cursor;
                        // Running past the last slot yields -1, and the method then returns,
                        // leaving this child and all later ones unconnected.
                        if(cursor>=totalCells){reservedSlot=-1;break;}
                        int row = rowIndex(cursor);
                        int col = colIndex(cursor);
                        if(availability[row][col]){
                            availability[row][col] = false;
                            reserved=true;
                        }
                        cursor++;
                        } while(!reserved);
                    int dr = rowIndex(reservedSlot);
                    int dc = colIndex(reservedSlot);
                    if(reservedSlot==-1){
                        return;
                    }
                    // In explicit mode, pending spans are matched in list order. Only when the
                    // next span starts at this slot is the single cell released and the whole
                    // block retried; if that fails, the cell is reclaimed and the child falls back
                    // to 1x1.
                    if(explicitFlag && pendingSpans != null && pendingIndex < pendingSpans.length && pendingSpans[pendingIndex][0]==reservedSlot){
                        availability[dr][dc] = true;
                        int spanRows = pendingSpans[pendingIndex][1];
                        int spanCols = pendingSpans[pendingIndex][2];
                        if(tryReserve(dr,dc,spanRows,spanCols)){
                            connectCell(s0[i],dr,dc,pendingSpans[pendingIndex][1],pendingSpans[pendingIndex][2]);
                            pendingIndex++;
                            continue;
                        }
                        else availability[dr][dc] = false;
                    }
                    connectCell(s0[i],dr,dc,1,1);
                }
            }


    }
    public final void placeSpans(int[][] spanEntries){
        // With explicitFlag set, spans are consumed during auto-placement in applyConstraints
        // instead, so nothing is reserved here.
        if(explicitFlag) return;
        // Span entry i goes to child s0[i], so the sorted entry order decides which child spans.
        // Placement stops at the first block that cannot be reserved.
        for (int i = 0;i < spanEntries.length;i++) {
            int startRow = rowIndex(spanEntries[i][0]);
            int startCol = colIndex(spanEntries[i][0]);
            int rowSpan = spanEntries[i][1];
            int colSpan = spanEntries[i][2];
            // Reserve the entire span region
            boolean canPlace = tryReserve(startRow, startCol, rowSpan, colSpan);
            if(!canPlace)return;
            connectCell(s0[i],startRow,startCol,spanEntries[i][1],spanEntries[i][2]);
            String id = s0[i].l;
            // Recording the id keeps auto-placement from connecting this child a second time.
            placedIds.add(id);
        }

    }

    /**
     * Builds a fresh rows-by-cols matrix with every slot free, discarding earlier reservations.
     * The t0-by-4 table of -1 is rebuilt only when there are children.
     */
    public final void allocateGrid() {
        int[] dims = new int[2];
        dims[0] = rows;
        dims[1] = cols;
        availability = (boolean[][]) Array.newInstance(boolean.class, dims);
        boolean[][] grid = availability;
        int length = grid.length;

        for (int r = 0; r < length; r++) {
            Arrays.fill(grid[r], true);
        }
        if(t0>0){
             int[] spanDims = new int[2];
             spanDims[0] = t0;
             spanDims[1] = 4;
             spanCounts = (int[][]) Array.newInstance(int.class, spanDims);
             int[][] entries = spanCounts;
             length = entries.length;
             for (int k = 0; k < length; k++) {
                 Arrays.fill(entries[k], -1);
             }
        }
    }

    // Marks the block as taken; false once it leaves the grid or meets a taken cell
    public final boolean tryReserve(int startRow, int startCol, int rowSpan, int colSpan) {
        // Cells are checked and marked row by row, so when this returns false the cells already
        // visited stay marked unavailable. A block that runs past the bottom or right edge returns
        // false.
        for (int r = startRow; r < startRow + rowSpan; r++) {
            for (int c = startCol; c < startCol + colSpan; c++) {
                if (r >= availability.length || c >= availability[0].length || !availability[r][c]) {
                    return false;
                }
                availability[r][c] = false;
            }
        }
        return true;
    }

    /**
     * Returns one [slot, rowSpan, colSpan] row per comma-separated entry, or null if any entry
     * fails to parse. Entries are sorted with MultiKeyComparator first, so row i follows that
     * order rather than the order in the spec.
     */
    public final int[][] parseSpans(String spec ,boolean useFallback) {
        try {
            String larray[] = spec.split(",");

            MultiKeyComparator comparator = new MultiKeyComparator(4);
            Arrays.sort(larray,comparator);

            int[] dims = new int[2];
            dims[0] = larray.length;
            dims[1] = 3;
            int[][] spanArray = (int[][]) Array.newInstance(int.class, dims);

            // In a single row or column each entry is slot:n, and the grid grows to fit. A span
            // adds n-1 cells, because one was already counted for its child, while a skip adds all
            // n. For example, 3 rows by 1 column with span "1:2" requests 4 rows, and the same
            // text as a skip requests 5.
            if(rows ==1||cols ==1) {
                int requestRowAdjust = 0;
                int requestColAdjust = 0;
                for (int i = 0; i < larray.length; i++) {
                    String one = larray[i].trim();
                    String[] par = one.split(":");
                    spanArray[i][0] = Integer.parseInt(par[0]);
                    spanArray[i][1] = 1;
                    spanArray[i][2] = 1;

                    if(cols == 1){
                        spanArray[i][1] = Integer.parseInt(par[1]);
                        requestRowAdjust += spanArray[i][1];
                        if(useFallback) requestRowAdjust--;
                    }
                    if(rows == 1) {
                        spanArray[i][2] = Integer.parseInt(par[1]);
                        requestColAdjust += spanArray[i][2];
                        if(useFallback) requestColAdjust--;
                    }
                }
                // The new size is taken only up to 50 and only when it changes the request;
                // computeDimensions and allocateGrid then rebuild the matrix.
                if(requestRowAdjust!=0 && !dimensionsFixed ){
                    int newRows = rows + requestRowAdjust;
                    if(newRows<=50 && requestedRows!=newRows) {
                        requestedRows = newRows;
                        computeDimensions();
                        allocateGrid();
                    }
                }
                if(requestColAdjust!=0 && !dimensionsFixed){
                    int newCols = cols + requestColAdjust;
                    if(newCols <= 50 && requestedCols!=newCols) {
                        requestedCols = newCols;
                        computeDimensions();
                        allocateGrid();
                    }
                }
                // Set even when no resize happened, so any later single-axis parse leaves the size
                // alone.
                dimensionsFixed  = true;
            }
            else{

                for (int i = 0;i < larray.length;i++) {
                    String one = larray[i].trim();

                    String[] par = one.split(":");
                    spanArray[i][0] = Integer.parseInt(par[0]);

                    String sizParse = par[1];
                    String[] temParse = sizParse.split("x");

                    if (transposedFlag) {
                        // transposed: "3x2" spans 2 rows and 3 columns
                        spanArray[i][1] = Integer.parseInt(temParse[1]);
                        spanArray[i][2] = Integer.parseInt(temParse[0]);
                    }
                    else {
                        // Without transposition, RxC means R rows by C columns, so "2x3" spans 2
                        // rows and 3 columns.
                        spanArray[i][1] = Integer.parseInt(temParse[0]);
                        spanArray[i][2] = Integer.parseInt(temParse[1]);
                    }
                }
            }
            return spanArray;
        } catch (Exception e) {
            // Any malformed entry, such as one missing its ':' or 'x' part or holding a
            // non-number, makes the whole spec count as absent.
            return null;
        }

    }

    /**
     * Two nonzero requests are used as they are. With only columns requested, rows = ceil(t0 /
     * cols); otherwise rows is the request or (int)(sqrt(t0) + 1.5), and cols = ceil(t0 / rows).
     * For 10 children and no request, rows = (int)4.66 = 4 and cols = (10 + 3) / 4 = 3.
     */
    public final void computeDimensions() {
        if (requestedRows!=0 && requestedCols!=0) {
        rows = requestedRows;
        cols = requestedCols;
        } else if (requestedCols > 0) {
            cols = requestedCols;
            rows = (t0 + cols -1) / cols;
        } else {
            int r = (requestedRows>0)?requestedRows:(int)(Math.sqrt(t0)+1.5) ;
            rows = r;
            cols = (t0 + r -1) / r;
        }
    }
}
