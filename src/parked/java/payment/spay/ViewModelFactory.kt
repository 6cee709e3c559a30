/*
 * Builds one of three view models, chosen by the constructor that created the object, and fetches
 * every dependency from its stored providers only when get() runs. Each constructor sets kind: the
 * BnplInteractorFactory overload sets 0, the ErrorMapperFactory one sets 1 and the
 * CardsRepositoryFactory one sets 2. The same six fields carry different dependencies for each
 * kind, and get() casts each provider's result to the type that kind expects.
 */
package payment.spay

import d7.c_2
import d7.f_2
import inject.BnplInteractorFactory

class ViewModelFactory : c_2<Any> {
	/**
	 * Selects the get() branch and never changes after construction.
	 */
	val kind: Int
	val source: c_2<*>
	val second: f_2<*>
	val third: f_2<*>
	val fourth: f_2<*>
	val fifth: f_2<*>
	val dataContract: c_2<*>

	constructor(
		source: SdkComponentFactory,
		second: f_2<*>,
		third: f_2<*>,
		fourth: f_2<*>,
		fifth: f_2<*>,
		dataContract: BnplInteractorFactory
	) {
		kind = 0
		this.source = source
		this.second = second
		this.third = third
		this.fourth = fourth
		this.fifth = fifth
		this.dataContract = dataContract
	}

	/**
	 * The overloads differ only in parameter order and in the type of dataContract, which decides
	 * the constructor a call picks.
	 */
	constructor(
		source: SdkComponentFactory,
		second: f_2<*>,
		dataContract: CardsRepositoryFactory,
		third: f_2<*>,
		fourth: f_2<*>,
		fifth: f_2<*>
	) {
		kind = 2
		this.source = source
		this.second = second
		this.dataContract = dataContract
		this.third = third
		this.fourth = fourth
		this.fifth = fifth
	}

	constructor(
		source: SdkComponentFactory,
		dataContract: ErrorMapperFactory,
		second: f_2<*>,
		third: f_2<*>,
		fourth: f_2<*>,
		fifth: f_2<*>
	) {
		kind = 1
		this.source = source
		this.dataContract = dataContract
		this.second = second
		this.third = third
		this.fourth = fourth
		this.fifth = fifth
	}

	/**
	 * Builds a new view model on each call and calls every provider's get() again.
	 */
	override fun get(): Any {
		when (kind) {
			0 -> {
				val metricFacade = (source as SdkComponentFactory).get() as MetricFacade
				val sPayDataContract = second.get() as SPayDataContract
				val sPayStorage = third.get() as SPayStorage
				val sPaySdkReducer = fourth.get() as SPaySdkReducer
				val featuresHandler = fifth.get() as FeaturesHandler
				val bnplInteractor = (dataContract as BnplInteractorFactory).get() as BnplInteractor

				return BnplOrderViewModel(
					metricFacade,
					sPayDataContract,
					sPayStorage,
					sPaySdkReducer,
					featuresHandler,
					bnplInteractor
				)
			}

			1 -> {
				// Here source gives a PaymentRouter, and second to fifth hold the reducer,
				// contract, features and config, not the kind 0 order.
				val paymentRouter = (source as SdkComponentFactory).get() as PaymentRouter
				val errorMapper = (dataContract as ErrorMapperFactory).get() as ErrorMapper
				val sPaySdkReducer = second.get() as SPaySdkReducer
				val sPayDataContract = third.get() as SPayDataContract
				val featuresHandler = fourth.get() as FeaturesHandler
				val sPaySdkConfigRepository = fifth.get() as SPaySdkConfigRepository

				return PaymentViewModel(
					paymentRouter,
					errorMapper,
					sPaySdkReducer,
					sPayDataContract,
					featuresHandler,
					sPaySdkConfigRepository
				)
			}

			else -> {
				// Kind 2 lands in this branch.
				val metricFacade = (source as SdkComponentFactory).get() as MetricFacade
				val sPayDataContract = second.get() as SPayDataContract
				val cardsRepository = (dataContract as CardsRepositoryFactory).get() as CardsRepository
				val sPaySdkReducer = third.get() as SPaySdkReducer
				val sPayStorage = fourth.get() as SPayStorage
				val cardsInteractor = fifth.get() as CardsInteractor

				return CardsViewModel(
					metricFacade,
					sPayDataContract,
					cardsRepository,
					sPaySdkReducer,
					sPayStorage,
					cardsInteractor
				)
			}
		}
	}
}
