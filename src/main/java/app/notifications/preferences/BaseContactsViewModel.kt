/*
 * Keeps the contact state of one notification type in BehaviorProcessors that act as the view
 * model's state. reloadContacts combines the saved preference with the contact methods and the
 * push contact, and load fills the list and push processors from that result (an error into each
 * on failure). The screen's live data maps those processors to ErrorType results, and each user
 * action rewrites the current list value in place. enabledPublisher, buildModifyPreferenceDtos and
 * hasChanges combine the same processors into the enabled flag, the save request and the save
 * gate. Subclasses add an input value by overriding dollarsText, notificationState, inputKey and
 * getDefaultUnit.
 */
package app.notifications.preferences

import app.account.domain.AccountsDataStore
import app.account.domain.ContactMethodsDataStore
import app.account.domain.DataError
import app.account.domain.PushDataStore
import app.analytics.forwarding.MainView
import app.base.ErrorType
import app.base.UiModelResults
import app.common.LoadingSpinnerViewModel
import app.data.live.PublisherLiveData
import app.onboarding.notifications.NotificationViewModel
import app.settings.Settings
import app.ui.model.ConfirmationDialogItem
import app.ui.model.ContactChannel
import app.ui.model.ContactInfoAction
import app.ui.model.ContactInfoItem
import app.ui.model.EmailChannel
import app.ui.model.LabeledItem
import app.ui.model.PhoneChannel
import app.ui.model.PushContactInfo
import app.ui.model.UiContactInfoActionList
import app.ui.model.UiContactList
import app.ui.model.UiEmailContact
import app.ui.model.UiPhoneContact
import app.ui.model.UiVoiceContact
import arrow.core.Either
import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.models.NotificationChannel
import com.solretia.weenergies.models.NotificationContact
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.models.PatchAccountPreferencesRequest
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.MaybeSubject
import org.reactivestreams.Publisher

/**
 * One notification type of the selected account (bill ready, bill due, the dollar limit, ...): which
 * channels (push, text, voice, email) and which of the user's contact methods get it. The saved
 * preference and the contact methods are loaded when the screen opens; each toggle and contact
 * choice updates the lists, and [preferences] turns the lists into the request that saves them.
 */
open class BaseContactsViewModel(
    val accountsDataStore: AccountsDataStore,
    val loadingSpinnerViewModel: LoadingSpinnerViewModel,
    val contactsDataStore: ContactMethodsDataStore,
    userSettings: Settings,
    val pushDataStore: PushDataStore,
    val notificationType: NotificationType,
    analyticsReporter: MainView
) : NotificationViewModel<BaseContactsViewModel>(userSettings) {

    /** The subjects the screen's dialogs answer on; each type keeps its own. */
    open val channelConfig: BaseNotificationState<*> = NotificationState()

    /** The saved preference of this type for the selected account (empty when it is off). */
    val accountPreferences: Flowable<Either<DataError, List<AccountPreference>>> =
        accountsDataStore.selectedAccountPreferences(loadingSpinnerViewModel)
            .map { result -> result.map { list -> list.filter { it.type == notificationType } } }
            .replay(1).refCount()

    /**
     * Holds Right(null) when the push contact could not be read, because load turns a push failure
     * into null. A Left here comes only from a failed preference or contact-method read.
     */
    val pushContactProcessor: BehaviorProcessor<Either<DataError, PushContactInfo?>> = BehaviorProcessor.create()
    /**
     * Each list processor holds the latest UiContactList of its channel. Edits go through update,
     * which replaces only a Right value, so edits made before a load, or after a failed one, are
     * dropped.
     */
    val smsContactsProcessor: BehaviorProcessor<Either<DataError, UiContactList>> = BehaviorProcessor.create()
    val voiceContactsProcessor: BehaviorProcessor<Either<DataError, UiContactList>> = BehaviorProcessor.create()
    val emailContactsProcessor: BehaviorProcessor<Either<DataError, UiContactList>> = BehaviorProcessor.create()
    /**
     * This is the same processor instance as emailContactsProcessor, not a separate stream.
     */
    val emailContactsFlow: BehaviorProcessor<Either<DataError, UiContactList>> get() = emailContactsProcessor

    /**
     * The channel toggles as loaded: each is true when the saved preference has any contact on
     * that channel. load writes them only on success, so after a failed load they hold no value,
     * and onToggleContactMethod reads them as off.
     */
    val smsToggleSubject: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()
    val voiceToggleSubject: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()
    val emailToggleSubject: BehaviorProcessor<Either<DataError, Boolean>> = BehaviorProcessor.create()

    /** Asks the container to load again (a contact was added or removed). */
    val parentRefresher = app.base.Refresher()

    /**
     * The commands are PublishProcessors, so a command sent while nothing is subscribed is lost.
     * select defers the selector, so the processor is picked at subscription time.
     */
    class Commands {
        val addContact: PublishProcessor<Either<ErrorType, ContactChannel>> = PublishProcessor.create()
        val editContact: PublishProcessor<Either<ErrorType, ConfirmationDialogItem>> = PublishProcessor.create()
        val showContactActions: PublishProcessor<Either<ErrorType, UiContactInfoActionList>> = PublishProcessor.create()
        val contactActionCompleted: PublishProcessor<Either<ErrorType, Unit>> = PublishProcessor.create()
        val showConfirmation: PublishProcessor<Either<ErrorType, ConfirmationDialogItem>> = PublishProcessor.create()
        val pushEnabled: PublishProcessor<Either<ErrorType, Boolean>> = PublishProcessor.create()

        /** The chosen command as live data for the screen. */
        fun <T> select(selector: Commands.() -> Publisher<T>): PublisherLiveData<T> =
            PublisherLiveData(Flowable.defer { selector() })
    }

    /**
     * This instance carries the contact dialogs and actions. notificationCommands is a separate
     * instance, and only its pushEnabled is fed, by the permission results.
     */
    val commands = Commands()

    /** Push permission answers: the system's permission results. */
    val notificationCommands = Commands().also { c ->
        disposables += streams.permissionResults.subscribe { c.pushEnabled.onNext(it) }
    }

    /** The loads of the contacts, kept apart from the screen's own subscriptions. */
    private val loads = io.reactivex.disposables.CompositeDisposable()

    /**
     * loads and accountPreferences are declared above this block, so they are initialised when it
     * runs. A field declared below it would still be null at this point, and so would any subclass
     * field.
     */
    init {
        reloadContacts()
    }

    /**
     * The contact loads are disposed before the base class disposes its own subscriptions.
     */
    override fun onCleared() {
        loads.clear()
        super.onCleared()
    }

    /** Reads the saved preference, the contact methods and the push contact again. */
    fun reloadContacts() {
        // combineLatest calls load only after all three sources have emitted. take(1) keeps later
        // preference emissions from re-running load. While other subscribers keep
        // accountPreferences connected, take(1) receives its replayed last value rather than a
        // fresh read. Each call adds another subscription to loads.
        loads += Flowable.combineLatest(
            accountPreferences.take(1),
            contactsDataStore.getContactMethods().toFlowable(),
            pushDataStore.getPushContactMethod().toFlowable(),
            io.reactivex.functions.Function3 { prefs: Either<DataError, List<AccountPreference>>,
                                                methods: Either<DataError, List<ContactMethod>>,
                                                push: Either<DataError, ContactMethod> -> Triple(prefs, methods, push) }
        ).subscribe { (prefs, methods, push) -> load(prefs, methods, push) }
    }

    private fun load(
        prefs: Either<DataError, List<AccountPreference>>,
        methods: Either<DataError, List<ContactMethod>>,
        push: Either<DataError, ContactMethod>
    ) {
        // A preference failure wins over a contact-method failure. A push failure alone is not
        // treated as an error here; it only leaves push as null. The toggles are not written on
        // this path.
        val error = (prefs as? Either.Left)?.a ?: (methods as? Either.Left)?.a
        if (error != null) {
            listOf(smsContactsProcessor, voiceContactsProcessor, emailContactsProcessor).forEach { it.onNext(Either.Left(error)) }
            pushContactProcessor.onNext(Either.Left(error))
            return
        }
        // saved flattens the contacts of every preference of this type, and a preference with null
        // contacts adds none. Both casts hold because a Left returned above.
        val saved = (prefs as Either.Right).b.flatMap { it.contacts.orEmpty() }
        val all = (methods as Either.Right).b
        // chosen matches the channel and the contact sequence number against the method id. For
        // example, saved [(SMS, 7)] selects phone 7 in the SMS list but not in the voice list. on
        // is true when any saved contact uses the channel, even if that contact is missing from
        // all.
        fun chosen(channel: NotificationChannel, id: Int) = saved.any { it.channel == channel && it.contactSequenceNumber == id }
        fun on(channel: NotificationChannel) = saved.any { it.channel == channel }

        // The SMS list takes only phones that allow SMS, while the voice list takes every phone,
        // so a phone without SMS appears only in the voice list.
        val phones = all.filter { it.isPhone }
        val sms = phones.filter { it.isSmsAllowed }.map {
            UiPhoneContact(it.id.toString(), chosen(NotificationChannel.SMS, it.id), it.contactInfo.orEmpty(), true, true, true)
        }
        val voice = phones.map {
            UiVoiceContact(it.id.toString(), chosen(NotificationChannel.VOICE, it.id), it.contactInfo.orEmpty(), true, true, true)
        }
        // The email list comes from ContactMethodSorter over all methods, not from the phone
        // filter.
        val email = ContactMethodSorter(all).map {
            UiEmailContact(it.id.toString(), chosen(NotificationChannel.EMAIL, it.id), it.contactInfo.orEmpty(), true, true, true)
        }
        // Each list starts checked when its channel has a saved contact. The lists are emitted
        // before the toggles.
        smsContactsProcessor.onNext(Either.Right(UiContactList(sms, on(NotificationChannel.SMS), false, sms.isNotEmpty())))
        voiceContactsProcessor.onNext(Either.Right(UiContactList(voice, on(NotificationChannel.VOICE), false, voice.isNotEmpty())))
        emailContactsProcessor.onNext(Either.Right(UiContactList(email, on(NotificationChannel.EMAIL), false, email.isNotEmpty())))
        smsToggleSubject.onNext(Either.Right(on(NotificationChannel.SMS)))
        voiceToggleSubject.onNext(Either.Right(on(NotificationChannel.VOICE)))
        emailToggleSubject.onNext(Either.Right(on(NotificationChannel.EMAIL)))
        // A failed push read becomes Right(null). pushContactsFlow filters that out, so the push
        // row simply gets no value instead of an error.
        pushContactProcessor.onNext(Either.Right(when (push) {
            is Either.Right -> PushContactInfo(push.b.id.toString(), chosen(NotificationChannel.PUSH, push.b.id), push.b.contactInfo.orEmpty(), false)
            is Either.Left -> null
        }))
    }

    // ---- what the screen shows ----

    private fun <T> Flowable<Either<DataError, T>>.forScreen(): Flowable<Either<ErrorType, T>> = map { result ->
        when (result) {
            is Either.Right -> Either.Right(result.b)
            is Either.Left -> UiModelResults.toErrorResult(
                if (result.a is DataError.NetworkError) ErrorType.NoInternetConnectionError else ErrorType.GeneralError
            )
        }
    }

    /** The type is offered whenever its preference could be loaded. */
    fun isVisibleFlow() = publisherLiveData("Is visible") { accountPreferences.map { r -> r.map { true } }.forScreen() }

    /**
     * Failures reach the screen as ErrorType results through forScreen, like every other screen
     * stream.
     */
    fun isVoiceToggleVisibleFlow() = publisherLiveData("Is voice visible") { voiceContactsProcessor.map { r -> r.map { it.isToggleVisible } }.forScreen() }

    /**
     * Lefts pass through and Right(null) is dropped, so the !! only ever sees non-null values.
     */
    val pushContactsFlow: PublisherLiveData<Either<ErrorType, PushContactInfo>> =
        PublisherLiveData(pushContactProcessor.filter { it !is Either.Right || it.b != null }.map { r -> r.map { it!! } }.forScreen())
    /**
     * Each BehaviorProcessor replays its latest list to a new observer, for example after the
     * screen is rotated.
     */
    val smsContactsFlow: PublisherLiveData<Either<ErrorType, UiContactList>> = PublisherLiveData(smsContactsProcessor.forScreen())
    val voiceContactsFlow: PublisherLiveData<Either<ErrorType, UiContactList>> = PublisherLiveData(voiceContactsProcessor.forScreen())
    val emailContacts: PublisherLiveData<Either<ErrorType, UiContactList>> = PublisherLiveData(emailContactsProcessor.forScreen())

    // ---- what the user does ----

    private fun BehaviorProcessor<Either<DataError, UiContactList>>.update(change: (UiContactList) -> UiContactList) {
        // The change is computed from the value read here and then emitted as the new value.
        // Before the first successful load there is nothing to change, and the edit is ignored.
        val current = value as? Either.Right ?: return
        onNext(Either.Right(change(current.b)))
    }

    /**
     * The when has no else branch, so a new ContactInfoItem subtype must be added here and in
     * withSelected for the code to compile.
     */
    private fun processorOf(contact: ContactInfoItem) = when (contact) {
        is UiPhoneContact -> smsContactsProcessor
        is UiVoiceContact -> voiceContactsProcessor
        is UiEmailContact -> emailContactsProcessor
    }

    private fun ContactInfoItem.withSelected(selected: Boolean): LabeledItem = when (this) {
        is UiPhoneContact -> copy(isSelected = selected)
        is UiVoiceContact -> copy(isSelected = selected)
        is UiEmailContact -> copy(isSelected = selected)
    }

    /**
     * Items are matched by label, not by id, so every item in that list with the same label flips
     * together. changedByUser marks the list as edited.
     */
    fun onContactCheckedChanged(contact: ContactInfoItem, isChecked: Boolean) {
        processorOf(contact).update { list ->
            list.copy(contacts = list.contacts.map { if (it is ContactInfoItem && it.label == contact.label) it.withSelected(isChecked) else it },
                changedByUser = true)
        }
    }

    /**
     * Another name for onContactCheckedChanged, with the same effect.
     */
    fun onContactInfoSelectionChange(contact: ContactInfoItem, isChecked: Boolean) = onContactCheckedChanged(contact, isChecked)

    fun onContactInfoActionOptionsClicked(contact: ContactInfoItem) {
        // The dialog answers with the index of the chosen action, and that index selects from
        // actions. The dialog's order must therefore match this list: 0 edit, 1 delete, 2 cancel.
        val answer = MaybeSubject.create<Pair<Int, UiContactInfoActionList>>()
        val actions = listOf(ContactInfoAction.EditContactInfoAction, ContactInfoAction.DeleteContactInfoAction, ContactInfoAction.CancelContactInfoAction)
        val list = UiContactInfoActionList(actions, contact, answer)
        // A MaybeSubject delivers at most one answer and then completes, so each dialog triggers
        // at most one command.
        disposables += answer.subscribe { (index, _) ->
            val id = contact.contactId
            // Email contacts get the email edit item, and any other contact gets the phone one.
            // Edit and delete both send this same item.
            val item: ConfirmationDialogItem = if (contact is UiEmailContact) app.ui.model.UiEditEmailContactResult(id, contact.label)
            else app.ui.model.UiEditPhoneContactResult(id, contact.label)
            when (actions[index]) {
                ContactInfoAction.EditContactInfoAction -> commands.editContact.onNext(Either.Right(item))
                ContactInfoAction.DeleteContactInfoAction -> commands.showConfirmation.onNext(Either.Right(item))
                ContactInfoAction.CancelContactInfoAction -> Unit
            }
        }
        // The subscription is made before the dialog is requested, so an answer cannot arrive
        // before anything listens for it.
        commands.showContactActions.onNext(Either.Right(list))
    }

    /**
     * SMS and voice both add a PhoneChannel contact. After a reload the new phone appears in the
     * voice list, and in the SMS list only if SMS is allowed.
     */
    fun onPhoneNumberAdd() = commands.addContact.onNext(Either.Right(PhoneChannel))
    fun onVoiceNumberAdd() = commands.addContact.onNext(Either.Right(PhoneChannel))
    fun onEmailAddressAdd() = commands.addContact.onNext(Either.Right(EmailChannel))

    /**
     * A channel turned on or off: the toggle's list follows, and a channel turned on with nothing
     * chosen gets its default contact.
     */
    fun onToggleContactMethod(processor: BehaviorProcessor<Either<DataError, UiContactList>>): Completable = Completable.fromAction {
        // Processors are matched by identity. Any processor other than SMS or voice, including the
        // email one, uses the email toggle.
        val toggle = when (processor) {
            smsContactsProcessor -> smsToggleSubject
            voiceContactsProcessor -> voiceToggleSubject
            else -> emailToggleSubject
        }
        // A missing or failed toggle value counts as off.
        val on = (toggle.value as? Either.Right)?.b == true
        // Turning a channel off leaves its selections as they are. The save request drops them
        // anyway, because chosen in buildModifyPreferenceDtos skips lists that are not checked.
        processor.update { it.copy(isChecked = on, changedByUser = true) }
        // Nothing more happens when the list has not loaded, because update above changed nothing.
        val list = (processor.value as? Either.Right)?.b ?: return@fromAction
        val contacts = list.contacts.filterIsInstance<ContactInfoItem>()
        // Only a channel turned on that has contacts, none of them selected, gets a default. For
        // example, turning SMS on with two unselected phones lets DefaultContactSelector pick
        // among them.
        if (on && contacts.isNotEmpty() && contacts.none { it.isSelected }) DefaultContactSelector(this)(contacts)
    }

    /** Push turned on: ask for the permission first; its answer comes back on pushEnabled. */
    fun doOnClick() = promptForPermission()

    /**
     * Does nothing until a push contact is loaded, whether push is still unloaded, null or failed.
     * Otherwise it keeps the contact's id and text and replaces the enabled flag.
     */
    fun refreshPushContact(isEnabled: Boolean) {
        val current = (pushContactProcessor.value as? Either.Right)?.b ?: return
        pushContactProcessor.onNext(Either.Right(PushContactInfo(current.contactId, isEnabled, current.contactInfo, true)))
    }

    /** The contacts that every given preference sends to. */
    fun intersectEnabledContacts(contacts: List<List<NotificationContact>>): List<NotificationContact> =
        if (contacts.isEmpty()) emptyList() else contacts.reduce { acc, list -> acc.filter { it in list } }

    /** The input value can be typed while at least one channel is on. */
    fun enabledPublisher(): Flowable<Either<ErrorType, Boolean>> = Flowable.combineLatest(
        listOf(pushContactProcessor, smsContactsProcessor, voiceContactsProcessor, emailContactsProcessor),
        io.reactivex.functions.Function<Array<Any>, Either<DataError, Boolean>> { values ->
            val failed = values.firstOrNull { it is Either.Left<*> } as Either.Left<DataError>?
            failed ?: Either.Right(values.any { v ->
                when (val b = (v as Either.Right<*>).b) {
                    is PushContactInfo -> b.isEnabled
                    is UiContactList -> b.isChecked
                    else -> false
                }
            })
        }).forScreen()

    // ---- what the settings screen holding this type reads ----

    val enabledInput: Flowable<Either<DataError, PushContactInfo?>> get() = pushContactProcessor
    /**
     * The first failed channel is passed on, checked in SMS, voice, email order. Otherwise the
     * three lists come in that same order.
     */
    val channelsInput: Flowable<Either<DataError, List<UiContactList>>>
        get() = Flowable.combineLatest(smsContactsProcessor, voiceContactsProcessor, emailContactsProcessor,
            io.reactivex.functions.Function3 { s: Either<DataError, UiContactList>, v: Either<DataError, UiContactList>, e: Either<DataError, UiContactList> ->
                when {
                    s is Either.Left -> s
                    v is Either.Left -> v
                    e is Either.Left -> e
                    else -> Either.Right(listOf((s as Either.Right).b, (v as Either.Right).b, (e as Either.Right).b))
                }
            })
    /**
     * These read the subclass's input state. daysInput never fails in this class.
     */
    val amountInput: Flowable<Either<DataError, NotificationInputState>> get() = notificationState()
    val daysInput: Flowable<Either<DataError, Unit>> get() = Flowable.just(Either.Right(Unit))
    /**
     * The same replayed stream that load reads, filtered to this type.
     */
    fun initialPreferences(): Flowable<Either<DataError, List<AccountPreference>>> = accountPreferences

    // ---- what is saved ----

    /** The type's input value (the dollar amount, the number of days); none by default. */
    open fun dollarsText(): Flowable<Either<DataError, String>> = Flowable.just(Either.Right(""))

    /** Whether the input value was changed, cleared or is invalid. */
    open fun notificationState(): Flowable<Either<DataError, NotificationInputState>> =
        Flowable.just(Either.Right(NotificationInputState.NOTIFICATION_UNCHANGED))

    /** The key of the input value that the backend keeps with the preference. */
    open val inputKey: String? = null

    /** An error here stops the save (the type's own rule); none by default. */
    open fun getDefaultUnit(): Flowable<Either<DataError, Unit>> = Flowable.just(Either.Right(Unit))

    /** The chosen contacts of each channel as the save request's items of this type. */
    fun buildModifyPreferenceDtos(): Flowable<Either<DataError, List<PatchAccountPreferencesRequest.ModifyPreferenceDto>>> =
        Flowable.combineLatest(
            listOf(pushContactProcessor, smsContactsProcessor, voiceContactsProcessor, emailContactsProcessor,
                accountPreferences, dollarsText()),
            io.reactivex.functions.Function<Array<Any>, Either<DataError, List<PatchAccountPreferencesRequest.ModifyPreferenceDto>>> { values ->
                val failed = values.firstOrNull { it is Either.Left<*> } as Either.Left<DataError>?
                if (failed != null) return@Function failed
                // Index i follows the order of the sources list above: 0 push, 1 SMS, 2 voice, 3
                // email, 4 saved preferences, 5 input value. Reordering that list means changing
                // these indices. The unchecked cast holds because any Left was returned above.
                @Suppress("UNCHECKED_CAST")
                fun <T> right(i: Int) = (values[i] as Either.Right<T>).b
                val push = right<PushContactInfo?>(0)
                val requests = mutableListOf<com.solretia.weenergies.models.NotificationContactRequest>()
                // Push is sent only when a push contact was loaded, is enabled and has an id. load
                // builds ids from Int values, so toInt reads them back.
                if (push != null && push.isEnabled && push.contactId.isNotEmpty()) {
                    requests += com.solretia.weenergies.models.NotificationContactRequest(NotificationChannel.PUSH, push.contactId.toInt())
                }
                // An unchecked channel contributes nothing even if contacts remain selected, and
                // only visibleContacts are read. For example, SMS checked with phones 3 and 5,
                // where only 5 is selected, gives [(SMS, 5)].
                fun chosen(channel: NotificationChannel, list: UiContactList) =
                    if (!list.isChecked) emptyList()
                    else list.visibleContacts.filterIsInstance<ContactInfoItem>().filter { it.isSelected }
                        .map { com.solretia.weenergies.models.NotificationContactRequest(channel, it.contactId.toInt()) }
                requests += chosen(NotificationChannel.SMS, right(1))
                requests += chosen(NotificationChannel.VOICE, right(2))
                requests += chosen(NotificationChannel.EMAIL, right(3))
                // The first saved preference supplies the id to modify. With no saved preference
                // the id is null.
                val saved = right<List<AccountPreference>>(4).firstOrNull()
                val value = right<String>(5)
                // The key stored with the saved preference wins over the subclass's inputKey. The
                // key-value pair is sent only when there is both a key and a non-empty value:
                // NumberOfDays with "5" gives one pair, while the base class's empty dollarsText
                // sends none.
                val key = saved?.inputs?.inputName ?: inputKey
                Either.Right(listOf(PatchAccountPreferencesRequest.ModifyPreferenceDto(
                    saved?.id, notificationType, requests,
                    if (key != null && value.isNotEmpty()) listOf(PatchAccountPreferencesRequest.KeyValue(key, value)) else null
                )))
            })

    /**
     * Each subscription builds a new combineLatest over the same processors.
     */
    fun preferences(): Flowable<Either<DataError, List<PatchAccountPreferencesRequest.ModifyPreferenceDto>>> = buildModifyPreferenceDtos()

    /** Whether anything differs from what was loaded. */
    fun hasChanges(): Flowable<Boolean> = Flowable.combineLatest(
        listOf(pushContactProcessor, smsContactsProcessor, voiceContactsProcessor, emailContactsProcessor, notificationState()),
        io.reactivex.functions.Function<Array<Any>, Boolean> { values ->
            if (values.any { it is Either.Left<*> }) return@Function false
            // Any failed source makes this report no changes. CanSave receives push, the SMS,
            // voice and email lists, and the input state, in that order.
            @Suppress("UNCHECKED_CAST")
            fun <T> right(i: Int) = (values[i] as Either.Right<T>).b
            CanSave(right<PushContactInfo?>(0), right(1), right(2), right(3), right(4))
        })
}
