/*
 * Pairs an influence id with its channel; both public fields are final and set once by the
 * constructor.
 */
package influence.outcome;

import lib.push.tracking.data.InfluenceChannel;

public class InfluenceParams {

   public final String influenceId;

   public final InfluenceChannel channel;

   public InfluenceParams(String influenceId, InfluenceChannel channel) {
      this.influenceId = influenceId;
      this.channel = channel;
   }

}
