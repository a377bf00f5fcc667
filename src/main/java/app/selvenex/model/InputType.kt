package app.selvenex.model

/**
 * Input options for increasing account access
 */
enum class InputType {
  /**
   * SSN_FEIN is the starting value of SelveNexViewModel's inputTypeProcessor.
   */
  SSN_FEIN, ACTIVATION_CODE
}
