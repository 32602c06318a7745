/*
 * Holds a direct and an indirect outcome source body in public mutable fields. Either may be null,
 * and callers can replace them after construction.
 */
package influence.outcome;

public final class OutcomeSource {

   public OutcomeSourceBody directBody;

   public OutcomeSourceBody indirectBody;

   public OutcomeSource(OutcomeSourceBody directBody, OutcomeSourceBody indirectBody) {
      this.directBody = directBody;
      this.indirectBody = indirectBody;
   }

   @Override
   public String toString() {
      return new StringBuilder("OSOutcomeSource{")
         .append("directBody=").append(this.directBody)
         .append(", indirectBody=").append(this.indirectBody)
         .append('}').toString();
   }
}
