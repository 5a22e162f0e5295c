#!/usr/bin/env bash
# The run console (a stand-in for the phone and its launcher): builds the app and the test class path, then runs
# com.midebex.console.Console, which starts the backend replacement when it is in the build and the app under
# Robolectric at its launcher activity, and reads commands on standard input (see the README's Run section).
# Its arguments are passed on to java, e.g. -Dbackend.release.versionCode=2 for the release the backend offers.
set -euo pipefail
cd "$(dirname "$0")/../.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/console.classpath </dev/null >&2
# native graphics, so that `shot` draws the views (the legacy mode paints only the window background)
exec java -Drobolectric.usePreinstrumentedJars=false -Drobolectric.graphicsMode=NATIVE --add-opens java.base/java.io=ALL-UNNAMED "$@" \
  -cp "target/test-classes:target/classes:$(cat target/console.classpath)" com.midebex.console.Console
