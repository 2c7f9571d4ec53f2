#!/usr/bin/env bash
# Starts the app under Robolectric with the stand-in backend and prints each screen; commands
# come from standard input (see stubs/host/host/StartApp.kt). Usage:
#   printf 'tap 同意\n' | bash scripts/start.sh
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile >&2
CP=$(mvn -q -B dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=/dev/stdout)
exec java -Drobolectric.usePreinstrumentedJars=false -Drobolectric.logging=stderr -Xmx3g \
  -cp "target/test-classes:target/classes:$CP" org.junit.runner.JUnitCore host.StartApp
