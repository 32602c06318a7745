package influence.outcome;

/**
 * The parameters of an outcome that OutcomeCallback reports.
 */
public final class OutcomeEventParams {
}
