package pt.edp.redy.data.network.rx.dto.analytics

/** Body of the tariff-optimisation answer; callers only look at the status code. */
class AnalyticsResponse
