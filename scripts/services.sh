#!/usr/bin/env bash
# Installs MariaDB and Redis from Debian's packages when they are missing, starts both without
# systemd, and creates the database and user that src/main/resources/application.yml names
# (DB_NAME, DB_USER and DB_PASSWORD, the same settings and defaults as there).
set -e
DB_NAME=${DB_NAME:-dbr} DB_USER=${DB_USER:-dbr} DB_PASSWORD=${DB_PASSWORD:-dbr}
if ! command -v mariadbd >/dev/null || ! command -v redis-server >/dev/null; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server redis-server
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
  nohup mariadbd-safe >/dev/null 2>&1 &
  for i in $(seq 60); do mariadb-admin ping >/dev/null 2>&1 && break; sleep 1; done
fi
redis-cli ping >/dev/null 2>&1 || redis-server --bind 127.0.0.1 --daemonize yes >/dev/null
mariadb -e "CREATE DATABASE IF NOT EXISTS \`$DB_NAME\` CHARACTER SET utf8mb4;
  CREATE USER IF NOT EXISTS '$DB_USER'@'localhost' IDENTIFIED BY '$DB_PASSWORD';
  GRANT ALL ON \`$DB_NAME\`.* TO '$DB_USER'@'localhost';"
