package influence.outcome;

/**
 * One side, direct or indirect, of an OutcomeSource.
 */
public final class OutcomeSourceBody {
}
