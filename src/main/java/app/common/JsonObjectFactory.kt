/*
 * Empty class with no members; JwtDecoder creates one as a constructor default.
 */
package app.common

class JsonObjectFactory
