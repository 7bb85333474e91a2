package unnamed

/** After the agreement: marks the policy agreed and runs the agreement check again, which then goes on. */
class AgreementListener(private val contract: SplashContract) : () -> Unit {
    override fun invoke() {
        contract.onPolicyAgreed()
        contract.postInitMessage()
    }
}
