/*
 * Wraps a state machine built by CheckoutStateMachineFactory and publishes its current state as a
 * flow that three coroutines, started when the object is constructed, watch in the given scope.
 * After init creates the machine, callers move it with moveToStateWithEvent, navigateBack, cancel
 * and complete. Each valid transition updates the flow, and any other result is logged remotely.
 * One collector runs each state's on-enter action, either firing the next event or setting a
 * navigation command. The other two send true on the exit channel when Cancel or Complete is
 * reached.
 */
package com.obdalio.libraries.checkout.statemachine

import com.obdalio.base.logger.RemoteLogger
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.models.CheckoutType
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.tinder.StateMachine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class CheckoutStateMachine(
    private val remoteLogger: RemoteLogger,
    private val checkoutStateMachineFactory: CheckoutStateMachineFactory,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) {
    /**
     * Null until init runs; every caller reaches it through safe calls, so events sent before init
     * are dropped silently.
     */
    internal var stateMachine: StateMachine<CheckoutState, CheckoutEvent, CheckoutSideEffect>? = null
    private var userProfile: UserProfile? = null

    private val INVALID_CHECKOUT_STATE_MESSAGE = "INVALID_CHECKOUT_STATE_TRANSITION"
    private val FROM_STATE = "fromState"
    private val EVENT = "event"

    /**
     * StateFlow skips a value equal to the current one, so setting the same state again neither
     * re-runs its on-enter action nor re-sends an exit signal.
     */
    private val _currentState = MutableStateFlow<CheckoutState?>(null)
    val currentState get() = _currentState.value

    /**
     * A rendezvous channel: each send in the Cancel and Complete collectors suspends until a
     * collector of exitCheckoutEvent receives it, and receiveAsFlow hands each value to only one
     * collector.
     */
    internal val exitCheckoutChannel = Channel<Boolean>()
    val exitCheckoutEvent: Flow<Boolean> = exitCheckoutChannel.receiveAsFlow()

    internal val _checkoutNavigationCommand = MutableStateFlow<CheckoutNavigationCommand?>(null)
    val checkoutNavigationCommand: StateFlow<CheckoutNavigationCommand?> = _checkoutNavigationCommand

    /**
     * The collectors start while the state is still null; the null filter and the type filters
     * keep that first value from doing anything.
     */
    init {
        subscribeToEvents()
        subscribeToCancelState()
        subscribeToCompleteState()
    }

    fun init(
        userProfile: UserProfile?,
        checkoutType: CheckoutType,
        reservationTimeSlot: TimeSlot?,
        initialState: CheckoutState?,
        orderId: String?
    ) {
        this.userProfile = userProfile

        stateMachine = checkoutStateMachineFactory.createStateMachine(
            checkoutType = checkoutType,
            userProfile = userProfile,
            reservationTimeSlot = reservationTimeSlot,
            orderId = orderId,
            initialState = initialState
        ) {
            // A Valid result publishes the new state; any other result leaves the state unchanged
            // and logs the source state and event.
            when (it) {
                is StateMachine.Transition.Valid -> _currentState.value = it.toState
                else -> remoteLogger.logWarning(
                    INVALID_CHECKOUT_STATE_MESSAGE,
                    attributes = mapOf(FROM_STATE to it.fromState, EVENT to it.event)
                )
            }
        }

        // Publishing the starting state here lets its on-enter action run through
        // subscribeToEvents, just as if a transition had entered it.
        _currentState.value = stateMachine?.state
    }

    fun moveToStateWithEvent(event: CheckoutEvent) {
        stateMachine?.transition(event)
    }

    fun navigateBack() {
        // Does nothing when there is no machine yet or the current state defines no back event.
        stateMachine?.state?.backNavigationEvent?.let {
            stateMachine?.transition(it)
        }
    }

    fun cancel() {
        stateMachine?.transition(CheckoutEvent.OnCancel)
    }

    fun complete() {
        stateMachine?.transition(CheckoutEvent.OnComplete)
    }

    fun dispose() {
        // A cancelled scope cannot launch again, and the collectors are only started in the
        // constructor, so after this call the object no longer reacts to state changes.
        scope.cancel()
    }

    // Some states need the option to trigger another state directly, this is a way for them to do that
    private fun subscribeToEvents() {
        scope.launch {
            _currentState
                .map { it?.getOnEnterAction() }
                .filterNotNull()
                .collect {
                    // An Event action transitions again from inside the collector, so a chain of
                    // states with on-enter events advances on its own without a caller.
                    when (it) {
                        is CheckoutAction.Event -> stateMachine?.transition(it.checkoutEvent)
                        is CheckoutAction.Navigate -> _checkoutNavigationCommand.value = it.navigationCommand
                    }
                }
        }
    }

    private fun subscribeToCancelState() {
        scope.launch {
            _currentState
                .filterIsInstance<CheckoutState.Cancel>()
                .collect {
                    exitCheckoutChannel.send(true)
                }
        }
    }

    private fun subscribeToCompleteState() {
        scope.launch {
            _currentState
                .filterIsInstance<CheckoutState.Complete>()
                .collect {
                    exitCheckoutChannel.send(true)
                }
        }
    }
}
