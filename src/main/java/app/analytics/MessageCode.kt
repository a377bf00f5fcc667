/*
 * Maps billing message codes, which are numeric strings or strings starting with MSG, to a
 * messageKey string. Each known code is a singleton object of a sealed class. fromCode searches
 * ALL_CODES for an exact string match and wraps anything else in UNKNOWN, so it always returns a
 * value. ALL_CODES is the only registry fromCode consults, so it and the object list must change
 * together.
 */
package app.analytics

/**
 * Keys are not unique: 12032 and 12033 both give "error_other", 11322 and 12713 give
 * "error_past_due", 12702 and MSG112002 give "error_inactive", and 12712 and MSG112004 give
 * "error_ebill_enrolled", so a key cannot be turned back into one code. UNKNOWN reuses its code as
 * its key, and because it is a data class, two UNKNOWN values with the same code are equal.
 */
sealed class MessageCode(val code: String, val messageKey: String) {
    object TurnOffServiceCode : MessageCode("11321", "error_turn_off_service")
    object PastDueCode : MessageCode("11322", "error_past_due")
    object LargeCommIndustrialCode : MessageCode("11324", "error_large_comm_industrial")
    object LargeGasTransportationCode : MessageCode("11325", "error_large_gas_transportation")
    object GasSupplierCode : MessageCode("11326", "error_gas_suppliers")
    object SeasonalBillingCode : MessageCode("11327", "error_seasonal_billing")
    object LipIppPlanCode : MessageCode("11547", "error_lip_ipp_plan")
    object StarProgramCode : MessageCode("11549", "error_star_program")
    object GapProgramCode : MessageCode("11550", "error_gap_program")
    object OtherErrorCode12032 : MessageCode("12032", "error_other")
    object OtherErrorCode12033 : MessageCode("12033", "error_other")
    object LightingServicesCode : MessageCode("12034", "error_lighting_services")
    object BudgetRemovalCode : MessageCode("MSG159003", "error_budget_removal")
    object EnergyMonthMinCode : MessageCode("MSG159011", "error_energy_month_min")
    object InactiveCode : MessageCode("12702", "error_inactive")
    object InactiveServiceCode : MessageCode("12703", "error_inactive_service")
    object EbillCode : MessageCode("12704", "error_ebill")
    object PayAgreementCode : MessageCode("12705", "error_pay_agreement")
    object CashPaymentCode : MessageCode("12706", "error_cash_payment")
    object NpsoScheduledGasElectricCode : MessageCode("12707", "error_NPSO_scheduled_gas_electric")
    object NpsoScheduledGasCode : MessageCode("12708", "error_NPSO_scheduled_gas")
    object K60Code : MessageCode("12709", "error_K60")
    object SummaryBillingCode : MessageCode("12711", "error_summary_billing")
    object EbillEnrolledCode : MessageCode("12712", "error_ebill_enrolled")
    object PastDueNoticeCode : MessageCode("12713", "error_past_due")
    object NoAmountDueCode : MessageCode("MSG112001", "error_no_amount_due")
    object InactiveMessageCode : MessageCode("MSG112002", "error_inactive")
    object ExistingPayArrangementCode : MessageCode("MSG112003", "error_existing_pay_arrangement")
    object EbillEnrolledMessageCode : MessageCode("MSG112004", "error_ebill_enrolled")
    object AssignedRepCode : MessageCode("MSG112007", "error_assigned_rep")
    object AssignedLegalCode : MessageCode("MSG112008", "error_assigned_legal")
    object BackBillingSettingCode : MessageCode("MSG112011", "error_back_billing_setting")
    object MilitaryAccountCode : MessageCode("MSG112012", "error_military_account")
    object BrokenPayArrangementCode : MessageCode("MSG112013", "error_broken_pay_arrangement")
    object PastPeriodEndDateCode : MessageCode("MSG112016", "error_past_period_end_date")
    object BudgetBillingCode : MessageCode("MSG112017", "error_budget_billing")

    // Fallback for codes that are not in ALL_CODES
    data class UNKNOWN(val messageCode: String) : MessageCode(messageCode, messageCode)

    /**
     * fromCode compares whole strings in a linear find: fromCode("12713") gives PastDueNoticeCode,
     * while fromCode("112001") gives UNKNOWN("112001") because only "MSG112001" is listed, and
     * each miss builds a new UNKNOWN.
     */
    companion object {
        // NONE is a named null, so checking against it is a plain null check.
        val NONE: MessageCode? = null

        // Convenience lookup
        fun fromCode(code: String): MessageCode = ALL_CODES.find { it.code == code } ?: UNKNOWN(code)

        // Each of the 36 objects appears once and every code is distinct, so the find order does
        // not change which object matches; a new object left out of this list comes back from
        // fromCode as UNKNOWN.
        val ALL_CODES: List<MessageCode> = listOf(
            TurnOffServiceCode,
            PastDueCode,
            LargeCommIndustrialCode,
            LargeGasTransportationCode,
            GasSupplierCode,
            SeasonalBillingCode,
            LipIppPlanCode,
            StarProgramCode,
            GapProgramCode,
            LightingServicesCode,
            OtherErrorCode12032,
            OtherErrorCode12033,
            BudgetRemovalCode,
            EnergyMonthMinCode,
            InactiveCode,
            InactiveServiceCode,
            EbillCode,
            PayAgreementCode,
            CashPaymentCode,
            NpsoScheduledGasElectricCode,
            NpsoScheduledGasCode,
            K60Code,
            SummaryBillingCode,
            EbillEnrolledCode,
            PastDueNoticeCode,
            NoAmountDueCode,
            InactiveMessageCode,
            ExistingPayArrangementCode,
            EbillEnrolledMessageCode,
            AssignedRepCode,
            AssignedLegalCode,
            BackBillingSettingCode,
            MilitaryAccountCode,
            BrokenPayArrangementCode,
            PastPeriodEndDateCode,
            BudgetBillingCode,
        )
    }
}
