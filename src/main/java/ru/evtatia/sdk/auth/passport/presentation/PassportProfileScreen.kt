/*
 * Builds the signed-in user's profile screen. It keeps its sheets, dialogs, notices and the three
 * outside services' sign-in launchers in remembered state, hands them to PassportEventHandler, and
 * passes each effect of the view model to that handler. The view model's state, starting from
 * LoadingState, goes to PassportScreenContent together with one item per OauthServiceProvider.
 * Local Change and socialAccount state choose which confirmation dialog is open. Results from the
 * outside services' sign-in come back through onActivityResult as OauthCodeReceived actions.
 */
package ru.evtatia.sdk.auth.passport.presentation

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coil.compose.SubcomposeAsyncImage
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.passport.LongClickEventPayload
import ru.evtatia.sdk.auth.passport.PassportAction
import ru.evtatia.sdk.auth.passport.PassportEvent
import ru.evtatia.sdk.auth.passport.ShowBindingSuccess
import ru.evtatia.sdk.auth.passport.UpdatePhone
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.ChangeEmailConfirmationDialog
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.ChangePasswordConfirmationDialog
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.ChangePhoneConfirmationDialog
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.SocialAccountDialog
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.UnbindSocialAccountDialog
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangeEmailSuccessBottomSheet
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangeEmailSuccessBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangePhoneSuccessBottomSheet
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangePhoneSuccessBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheet
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.MessageBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.MessageWithOptionBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.SocialAccountBindingBottomSheet
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.SocialAccountBindingBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.item.SocialAccountListItem
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions
import ru.evtatia.sdk.auth.ui.compose.ClickableInfoRow
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.findActivity
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

/** A row of the profile's list. */
interface BaseItem

/** The content of the profile's Scaffold, given its padding. */
interface ContentLambda {
    @Composable
    operator fun invoke(padding: PaddingValues)
}

/** The change that the user is asked to confirm. */
private enum class Change { EMAIL, PHONE, PASSWORD }

/**
 * The signed-in user's profile: the account's e-mail, phone and password, each changed through the
 * sign-in steps of its process after the user confirms it, and the outside services' accounts, bound
 * through their sign-in or unbound. What the logic tells goes through PassportEventHandler.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PassportProfileScreen(
    viewModel: RuntimeViewModel<PassportState, PassportAction, PassportEvent>,
    route: AuthRoute.PassportProfile,
    config: Config,
    remoteConfig: RemoteConfig,
    resultData: ResultData,
    resourceMapper: ResourceMapper,
    navigationActions: AuthNavigationActions,
    onFinish: (Failure?) -> Unit,
) {
    val context = LocalContext.current
    // findActivity gives the Activity behind the composition's context; the handler and the back
    // action both receive it.
    val activity = context.findActivity()
    // The handler, the default error notice and the support sheet all get this one channel, and
    // the observer below drains it into the snackbar. Because it is remembered, the senders and
    // the observer keep sharing the same channel across recompositions.
    val notices = remember { Channel<Notice>() }
    // These states are handed to PassportEventHandler as MutableState, so the handler can set
    // them. The binding and support sheets below are shown only while their value is non-null.
    val bindingSheet = remember { mutableStateOf<SocialAccountBindingBottomSheetData?>(null) }
    val alertSheet = remember { mutableStateOf<MessageWithOptionBottomSheetData?>(null) }
    val featureSheet = remember { mutableStateOf<MessageBottomSheetData?>(null) }
    val supportSheet = remember { mutableStateOf<EmailTechnicalSupportBottomSheetData?>(null) }
    val loading = remember { mutableStateOf(false) }
    // Read when the e-mail success sheet is built, alongside the new address held in email.
    val hadEmail = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf(false) }
    // email and phone hold the new values for their success sheets; a non-null value opens the
    // sheet, and close sets it back to null.
    val email = remember { mutableStateOf<String?>(null) }
    val phone = remember { mutableStateOf<String?>(null) }
    // One launcher per provider, registered on every composition so that results can be delivered
    // back. Each launcher tags the result with its provider before onActivityResult turns it into
    // an action.
    val sberId = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onActivityResult(viewModel, OauthServiceProvider.SBER, it)
    }
    val vkId = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onActivityResult(viewModel, OauthServiceProvider.VK, it)
    }
    val esia = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onActivityResult(viewModel, OauthServiceProvider.ESIA, it)
    }
    // remember has no keys here, so the handler is built once and keeps the arguments and states
    // of the first composition. The launchers and states it captures must therefore exist before
    // this line.
    val handler = remember {
        PassportEventHandler(
            notices, config, context, resourceMapper, navigationActions, route, onFinish, bindingSheet, alertSheet,
            featureSheet, supportSheet, loading, hadEmail, error, email, phone, activity, resultData, viewModel, remoteConfig,
            sberId, vkId, esia,
        )
    }
    // Before the handler runs, three effects mark resultData as updated: a long click's payload,
    // UpdatePhone and ShowBindingSuccess. The back action later hands resultData back to the
    // caller.
    viewModel.effects.observe { event ->
        if (event is LongClickEventPayload || event is UpdatePhone || event is ShowBindingSuccess) resultData.userAccountWasUpdated = true
        handler(event)
    }
    // Exceptions from the view model go to a remembered ShowDefaultErrorNotice, which posts to the
    // same notice channel.
    viewModel.exceptions.observe(remember { ShowDefaultErrorNotice(notices, context) }::invoke)
    // Each time the profile shows again, as after a change's steps, it reads the account anew.
    LaunchedEffect(Unit) { viewModel.handleAction(PassportAction.Load) }
    // Until the first state arrives, the screen renders LoadingState; the mapping lambda passes
    // each state through unchanged.
    val state by viewModel.states.observeFlowAsUiState<PassportState, PassportState>(LoadingState) { it }
    // One back action serves both the system back gesture and the top bar's navigation icon.
    val onBack = remember { OnBackAction(activity, resultData, route, viewModel) }
    BackHandler(onBack = onBack)

    // Which confirmation dialog is open; null means none.
    val change = remember { mutableStateOf<Change?>(null) }
    // The service row the user tapped. It opens that service's bind or unbind dialog until it is
    // dismissed or confirmed.
    val socialAccount = remember { mutableStateOf<SocialAccountListItem?>(null) }
    val noticeState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(noticeState)
    // Each notice taken from the channel is shown through the notice service bound to noticeState,
    // which the Scaffold's snackbar host displays.
    notices.observe { noticeService.show(it) }
    val noticeHost = remember { NoticeHostContent(noticeState, noticeService) }
    // Makes one item for every OauthServiceProvider, in enum order, marked linked when the
    // account's bound list contains that provider. Outside ContentState the list is null, orEmpty
    // makes it empty, and every service shows as unbound. For example, bound = [VK] gives SBER
    // unbound, VK linked and ESIA unbound.
    val items = (state as? ContentState)?.account?.socialAccounts.let { bound ->
        OauthServiceProvider.entries.map { socialAccountItem(it, bound.orEmpty().contains(it)) }
    }
    // The row callbacks only set local state or reload. The three account rows each open a Change
    // dialog. A service row looks up its item by the enum name the row passes back. Retry sends
    // Load again.
    Scaffold(
        topBar = { TopBarDefault(title = stringResource(R.string.auth_passport_title), onNavigationClick = onBack) },
        snackbarHost = { noticeHost(it) },
        backgroundColor = YooTheme.colors.background.default,
    ) { padding ->
        PassportScreenContent(
            state,
            items,
            { change.value = Change.EMAIL },
            { change.value = Change.PHONE },
            { change.value = Change.PASSWORD },
            {},
            { provider, _ -> socialAccount.value = items.first { it.oauthService.name == provider } },
            { viewModel.handleAction(PassportAction.Load) },
        )(padding)
    }

    val dismissChange = { change.value = null }
    // Each confirm clears the dialog first and then sends the matching action, so the dialog
    // leaves the composition while the view model handles the change.
    when (change.value) {
        Change.EMAIL -> ChangeEmailConfirmationDialog({ dismissChange(); viewModel.handleAction(PassportAction.ChangeEmail) }, dismissChange)
        Change.PHONE -> ChangePhoneConfirmationDialog({ dismissChange(); viewModel.handleAction(PassportAction.ChangePhone) }, dismissChange)
        Change.PASSWORD -> ChangePasswordConfirmationDialog({ dismissChange(); viewModel.handleAction(PassportAction.ChangePassword) }, dismissChange)
        null -> Unit
    }
    socialAccount.value?.let { item ->
        val dismiss = { socialAccount.value = null }
        // A linked service offers to unbind, with the service's name in the title; an unlinked one
        // offers to bind through that service's sign-in.
        if (item.oauthServiceLinked) {
            UnbindSocialAccountDialog(
                stringResource(R.string.auth_unbind_social_account_title, stringResource(item.title)),
                { dismiss(); viewModel.handleAction(PassportAction.Unbind(item.oauthService)) },
                dismiss,
            )
        } else {
            SocialAccountDialog(item.oauthService, { dismiss(); viewModel.handleAction(PassportAction.Bind(item.oauthService)) }, dismiss)
        }
    }

    // All four sheets share this one sheet state and scope. close(sheet) returns a lambda that
    // hides the sheet through dismiss and then sets the given state to null, which removes the
    // sheet from the composition.
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    fun <T> close(sheet: MutableState<T?>): () -> Unit = { sheetState.dismiss(scope) { sheet.value = null } }
    email.value?.let { ChangeEmailSuccessBottomSheet(ChangeEmailSuccessBottomSheetData(it, hadEmail.value), sheetState, close(email)) }
    phone.value?.let { ChangePhoneSuccessBottomSheet(ChangePhoneSuccessBottomSheetData(it), sheetState, close(phone)) }
    bindingSheet.value?.let { SocialAccountBindingBottomSheet(it, sheetState, close(bindingSheet)) }
    // The support sheet also gets the notice channel, so it can post notices of its own.
    supportSheet.value?.let { EmailTechnicalSupportBottomSheet(it, sheetState, notices, close(supportSheet)) }
}

/** What the outside service's sign-in gave back: its redirect's code and state, or VK ID's token. */
private fun onActivityResult(
    viewModel: RuntimeViewModel<PassportState, PassportAction, PassportEvent>,
    provider: OauthServiceProvider,
    result: ActivityResult,
) {
    // A result other than RESULT_OK drops its Intent. An action is still sent for every result, in
    // that case with null values.
    val data: Intent? = result.data.takeIf { result.resultCode == Activity.RESULT_OK }
    // A redirect Uri carries code and state as query parameters. For example, a redirect ending in
    // ?code=abc&state=xyz gives OauthCodeReceived(provider, "abc", "xyz").
    val redirect = data?.data
    viewModel.handleAction(
        if (redirect != null) {
            PassportAction.OauthCodeReceived(provider, redirect.getQueryParameter("code"), redirect.getQueryParameter("state"))
        } else {
            // With no redirect, the values are read from the two extras named below, whatever the
            // provider. Both are null when the result was not OK.
            PassportAction.OauthCodeReceived(provider, data?.getStringExtra(VK_ID_TOKEN), data?.getStringExtra(VK_ID_UUID))
        }
    )
}

private const val VK_ID_TOKEN = "ru.evtatia.sdk.auth.VkIdSilentToken"
private const val VK_ID_UUID = "ru.evtatia.sdk.auth.VkIdUuid"

/**
 * Every row uses the same icon; the title depends on the provider, and the tag on whether the
 * service is bound. The when covers every provider, so a new enum entry will not compile until it
 * gets a title.
 */
private fun socialAccountItem(provider: OauthServiceProvider, linked: Boolean) = SocialAccountListItem(
    provider,
    linked,
    R.drawable.ic_socialnetworks_l,
    when (provider) {
        OauthServiceProvider.SBER -> R.string.auth_social_account_sber
        OauthServiceProvider.VK -> R.string.auth_social_account_vk
        OauthServiceProvider.ESIA -> R.string.auth_social_account_esia
    },
    if (linked) R.string.auth_passport_social_account_bound else R.string.auth_passport_social_account_unbound,
)

/** The account: its picture and nickname, its e-mail, phone and password, then the outside services' accounts. */
@Composable
internal fun PassportScreenItems(
    state: ContentState,
    items: List<BaseItem>,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onTertiaryClick: () -> Unit,
    onQuaternaryClick: () -> Unit,
    contentHolder: (String, String) -> Unit,
) {
    val account = state.account
    // Shown in place of a missing e-mail or phone.
    val empty = stringResource(R.string.auth_passport_empty_value)
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Row(Modifier.padding(YooTheme.dimens.spaceM), verticalAlignment = Alignment.CenterVertically) {
            // The picture loads from avatarUrl, and AvatarImageContent draws it inside the image's
            // subcomposition scope.
            SubcomposeAsyncImage(model = account.avatarUrl, contentDescription = null) { with(AvatarImageContent) { invoke() } }
            Text(account.nickname.orEmpty(), Modifier.padding(start = YooTheme.dimens.spaceM), style = YooTheme.typography.title3)
        }
        ClickableInfoRow(title = stringResource(R.string.auth_passport_email), value = account.email ?: empty, onClick = onPrimaryClick)
        ClickableInfoRow(title = stringResource(R.string.auth_passport_phone), value = account.phone ?: empty, onClick = onSecondaryClick)
        // The password row shows a fixed string resource, never the password itself.
        ClickableInfoRow(
            title = stringResource(R.string.auth_passport_password),
            value = stringResource(R.string.auth_passport_password_value),
            onClick = onTertiaryClick,
        )
        Text(
            stringResource(R.string.auth_passport_social_accounts),
            Modifier.padding(YooTheme.dimens.spaceM),
            style = YooTheme.typography.caption1.copy(color = YooTheme.colors.type.ghost),
        )
        // Only SocialAccountListItem rows are drawn, and other BaseItem kinds are skipped. A tap
        // passes the enum's name and the resolved title to contentHolder.
        items.filterIsInstance<SocialAccountListItem>().forEach { item ->
            val title = stringResource(item.title)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(item.icon), null, Modifier.padding(start = YooTheme.dimens.spaceM))
                ClickableInfoRow(title = title, value = stringResource(item.tag), onClick = { contentHolder(item.oauthService.name, title) })
            }
        }
    }
}

@Composable
internal fun PassportScreenLoading() = Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
    CircularProgressIndicator(color = YooTheme.colors.theme.tint)
}

/** Why the account did not load, and a button that reads it again. */
@Composable
internal fun PassportScreenError(error: String, onErrorRetry: () -> Unit) = Column(
    Modifier.fillMaxSize().padding(YooTheme.dimens.spaceM),
    verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    Text(error, style = YooTheme.typography.body)
    PrimaryButtonView(stringResource(R.string.auth_passport_retry), Modifier.fillMaxWidth().padding(top = YooTheme.dimens.spaceM), onClick = onErrorRetry)
}
