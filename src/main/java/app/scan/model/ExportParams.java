package app.scan.model;

/**
 * One merge job of mergetable: the joined source paths (pathFrom1), the output (pathTo1), the
 * status (status1) and the row id (id1).
 */
public class ExportParams {
    /**
     * Paths joined by "&&&&&"; PdfMergeTask splits on that and merges the files in this order.
     */
    public String sourcePaths;
    public String outputPath;
    public String status;
    public int id;
}
