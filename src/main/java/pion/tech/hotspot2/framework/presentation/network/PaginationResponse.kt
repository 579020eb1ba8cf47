package pion.tech.hotspot2.framework.presentation.network

/**
 * The "pagination" object of an error body. No caller reads its fields, so none are declared;
 * Gson skips the unknown keys.
 */
class PaginationResponse
