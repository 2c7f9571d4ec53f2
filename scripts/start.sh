#!/usr/bin/env bash
# Starts the app under Robolectric with the stand-in backend and prints each screen; commands
# come from standard input (see stubs/host/host/StartApp.kt). Usage:
#   printf 'tap 同意\n' | bash scripts/start.sh
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test.classpath >&2 </dev/null
exec java -Drobolectric.usePreinstrumentedJars=false -Xmx3g --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/test.classpath)" org.junit.runner.JUnitCore host.StartApp
