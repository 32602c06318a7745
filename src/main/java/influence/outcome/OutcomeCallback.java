/*
 * Callback taking an outcome name and id together with its event parameters and response handler.
 */
package influence.outcome;

import lib.push.ResponseHandler;

public interface OutcomeCallback {

   void notifyOutcome(
      String outcomeName,
      int id, OutcomeEventParams eventParams, ResponseHandler responseHandler
   );

}
