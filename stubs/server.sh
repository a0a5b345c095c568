#!/usr/bin/env bash
# Starts the jobs backend replacement (stubs/server) on 127.0.0.1:80 and :443, its output in
# target/jobs-server.log. Makes its https key and the test JVM's trust store with keytool when
# they are missing (target/keys: no key material is committed).
set -e
cd "$(dirname "$0")/.."
k=target/keys
if [ ! -f $k/trust.p12 ]; then
  rm -rf $k && mkdir -p $k
  keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.example \
    -ext SAN=dns:api.example,dns:app.example,dns:sms.example -storetype PKCS12 -keystore $k/server.p12 -storepass changeit -keypass changeit
  keytool -exportcert -alias server -keystore $k/server.p12 -storepass changeit -file $k/server.crt
  keytool -importcert -noprompt -alias server -file $k/server.crt -storetype PKCS12 \
    -keystore $k/trust.p12 -storepass changeit
fi
exec java stubs/server/JobsServer.java stubs/server/data.tsv $k/server.p12 > target/jobs-server.log 2>&1
