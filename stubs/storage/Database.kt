// Stand-in for the SDK's storage handle (obfuscated SDK internals, not served): only held.
package storage

class Database
